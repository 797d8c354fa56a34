/*
 * Keeps the floating video controls in step with a VideoAllControlsType1VM. setViewModel and the
 * observer callbacks in onFieldChange only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits and pushes only the matching view model values to the
 * views. The view model is observed under local field 2, and the same object is observed again as
 * a BaseVideoVM under field 0 and handed to the included layout_video_base binding, whose own
 * changes arrive under field 1. invalidateAll sets the one bit that every mask in executeBindings
 * contains, so the next pass rebinds every view, and the click listeners are attached only on such
 * a pass. Taps reach _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerHelper2;

/**
 * Binds a VideoAllControlsType1VM to the small floating video layout (layout_floating_vidoe); the same
 * as LayoutFloatingVideoFullBindingImpl without the bottom button. Each pending change is one bit in
 * mDirtyFlags. executeBindings only touches views whose mask overlaps the pending bits. This class
 * also receives the three button clicks.
 */
public class LayoutFloatingVidoeBindingImpl extends LayoutFloatingVidoeBinding implements com.library.zomato.ordering.generated.callback.ClickCallbackListener.ClickCallback {

    /**
     * Declares the single include: slot 0 (the root) holds layout_video_base, whose binding lands
     * in slot 7 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding tag to its slot, so mapBindings can place it in
     * the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with
     * 0x400, so the first pass binds everything; access is guarded by synchronized(this) because
     * changes can be reported while a pass reads and clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * Built once in the constructor and kept for the binding's lifetime; the number each listener
     * is built with is the sourceId that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    static {
        // There are 13 slots. Slot 0 is the root, 1 to 6 are tagged views, 7 is the included
        // layout_video_base, and 8 to 12 come from the ids below (no bottomButton here).
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_video_base"}, new int[] {7}, new int[] {R.layout.layout_video_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlsViewGroup, 8);
        sViewsWithIds.put(R.id.overlayView, 9);
        sViewsWithIds.put(R.id.rewindIcon, 10);
        sViewsWithIds.put(R.id.forwardIcon, 11);
        sViewsWithIds.put(R.id.crossButton, 12);
    }

    public LayoutFloatingVidoeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 13 views in one pass. The private constructor then only casts the results.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed local fields, matching the cases 0 to 2
     * handled in onFieldChange.
     */
    private LayoutFloatingVidoeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
            , (com.zomato.ui.lib.databinding.VideoBaseLayoutBinding) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[10]
            , (com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used to find these views leaves them as plain views.
        this.controlsShowHideView.setTag(null);
        this.fullScreenButton.setTag(null);
        // Registers the include so it is treated as a child of this binding.
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.muteButton.setTag(null);
        this.pausePlayButton.setTag(null);
        this.pausePlayRewindForward.setTag(null);
        this.seekBar.setTag(null);
        this.videoSnippetParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 2);
        mCallback14 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 3);
        mCallback12 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 1);
        // Schedules the first full bind; the views stay unbound until that pass runs.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, which overlaps every mask in executeBindings, and also
     * invalidates the include so both bind completely on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included one has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 759 is accepted and it goes to setViewModel; any other id sets nothing and
        // returns false.
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel) {
        // Observes the new view model under local field 2, so its property changes reach
        // onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view model mask in executeBindings, so replacing the view
            // model refreshes every value taken from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, as its lifecycle-aware bindings depend on one too.
        super.setLifecycleOwner(lifecycleOwner);
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field number given at registration: 0 is the view model seen as
        // BaseVideoVM, 1 the included binding, 2 the view model itself; any other number changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseVideoVMViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM) object, fieldId);
            case 1 :
                return onChangeLayoutVideoBaseIncludeId((com.zomato.ui.lib.databinding.VideoBaseLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseVideoVMViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM BaseVideoVMViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutVideoBaseIncludeId(com.zomato.ui.lib.databinding.VideoBaseLayoutBinding LayoutVideoBaseIncludeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole view model changed; each other known property id sets its own
     * bit, as the flag mapping at the end of the class lists, and an unknown id returns false and
     * sets no bit.
     */
    private boolean onChangeViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 426) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view is refreshed only when its mask meets the taken bits. For example, when only
     * seekbarState changes, dirtyFlags is 0x10: the mask 0x414 matches it, so seekbarState is read
     * and setSeekbarData runs, while masks such as 0x604 give 0 and those views are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change reported during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener viewModelAutoHideTouchHandler = null;
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM baseVideoVMViewModel = null;
        int viewModelPauseVisibility1 = 0;
        java.lang.String viewModelSoundIcon = null;
        android.view.View.OnTouchListener viewModelTouchListener = null;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.MarkerData2 viewModelSeekbarSegments = null;
        java.lang.String viewModelPlayPauseIconText = null;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarData viewModelSeekbarState = null;

        // 0x7fd is every bit except the include's own bit 0x2, so a change inside the include
        // reads nothing here and only the final executeBindingsOn call does work.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x414L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekbarState
                    viewModelSeekbarState = viewModel.getSeekbarState();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playPauseIconText
                    viewModelPlayPauseIconText = viewModel.getPlayPauseIconText();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                // With no view model the local stays null, so the registration below drops the
                // observation under field 0 and the include is given null.
                if (viewModel != null) {
                    // read (BaseVideoVM) viewModel
                    baseVideoVMViewModel = viewModel;
                }
                updateRegistration(0, baseVideoVMViewModel);
            }
            if ((dirtyFlags & 0x424L) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoHideTouchHandler
                    viewModelAutoHideTouchHandler = viewModel.autoHideTouchHandler;
                }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                if (viewModel != null) {
                    // read viewModel.touchListener
                    viewModelTouchListener = viewModel.getTouchListener();
                }
            }
            if ((dirtyFlags & 0x40cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.seekbarSegments
                    viewModelSeekbarSegments = viewModel.getSeekbarSegments();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pauseVisibility
                    viewModelPauseVisibility1 = viewModel.getPauseVisibility();
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {

                // The sound icon text comes from a static call, yet it is only read while a view
                // model is set; with none the mute button's text is set to null.
                if (viewModel != null) {
                    // read VideoAllControlsType1VM.getSoundIconText()
                    viewModelSoundIcon = VideoAllControlsType1VM.getSoundIconText();
                }
            }
        }
        if ((dirtyFlags & 0x424L) != 0) {

            this.controlsShowHideView.setOnTouchListener(viewModelAutoHideTouchHandler);
        }
        // Set only on a full rebind: the listeners read mViewModel when tapped, so a new view
        // model needs no re-attachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.fullScreenButton.setOnClickListener(mCallback12);
            this.muteButton.setOnClickListener(mCallback13);
            this.pausePlayButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.layoutVideoBaseIncludeId.setViewModel(baseVideoVMViewModel);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            TextViewBindingAdapter.setText(this.muteButton, viewModelSoundIcon);
        }
        // With no view model the visibility stays 0, which is View.VISIBLE, so the pause button
        // shows.
        if ((dirtyFlags & 0x504L) != 0) {

            this.pausePlayButton.setVisibility(viewModelPauseVisibility1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.pausePlayButton, viewModelPlayPauseIconText);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            this.pausePlayRewindForward.setOnTouchListener(viewModelTouchListener);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            this.seekBar.setMarkerData(viewModelSeekbarSegments);
        }
        // Passed only when the view model is replaced or on a full rebind, because none of its
        // property bits affect this binding.
        if ((dirtyFlags & 0x404L) != 0) {

            this.seekBar.setScrubInteraction(viewModel);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            this.seekBar.setSeekbarData(viewModelSeekbarState);
        }
        // Runs last so the include binds after it has been given the current view model.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the number each listener was built with: 1 is full screen, 2 mute, 3
        // play/pause; each case reads mViewModel once into a local so the null check and the call
        // act on the same object, and a tap with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onFullScreenClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.onMuteClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // toggle playback: pause while playing, play otherwise
                    ExoPlayerHelper2 viewModel3PlayerHelper = viewModel3.getPlayerHelper();
                    // A missing player helper counts as not playing, so the tap asks for playback
                    // to start.
                    if (viewModel3PlayerHelper != null && viewModel3PlayerHelper.isPlaying()) {
                        VideoPlaybackControls.PlaybackControlsDefaults.INSTANCE.applyPlaybackState(viewModel3, false);
                    } else {
                        VideoPlaybackControls.PlaybackControlsDefaults.INSTANCE.applyPlaybackState(viewModel3, true);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): (BaseVideoVM) viewModel
        flag 1 (0x2L): layoutVideoBaseIncludeId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.seekbarSegments
        flag 4 (0x10L): viewModel.seekbarState
        flag 5 (0x20L): viewModel.autoHideTouchHandler
        flag 6 (0x40L): viewModel.touchListener
        flag 7 (0x80L): VideoAllControlsType1VM.getSoundIconText()
        flag 8 (0x100L): viewModel.pauseVisibility
        flag 9 (0x200L): viewModel.playPauseIconText
        flag 10 (0x400L): null
    flag mapping end*/
}
