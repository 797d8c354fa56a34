/*
 * Binds a full-screen video player layout to a FullScreenVideoPlayer1VM and one included video
 * base layout. It pushes visibility, seekbar and time text values into the views and sends two
 * button clicks back to the view model. The view model is observed under local field slots 0, 1
 * and 2, and the include is the binding's fourth local field. Each observed property change sets a
 * bit in mDirtyFlags. executeBindings later takes a snapshot of those bits and refreshes only the
 * views whose masks match. Setting the view model, an observed change and invalidateAll all end in
 * a rebind request, so views update when the scheduled binding pass runs, not inline.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;
import payments.zomato.ViewBindingExtensionsKt;

/**
 * Click callbacks with source ids 1 and 2 come back through ClickCallback into
 * _internalCallbackOnClick.
 */
public class LayoutFullScreenVideoPlayer1BindingImpl extends LayoutFullScreenVideoPlayer1Binding implements com.library.zomato.ordering.generated.callback.ClickCallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots: indices 0 to 8 are tagged views, 9 is the included layout binding,
        // and 10 to 19 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The layout_video_base include sits inside the view at slot 0, and its binding is stored
        // in slot 9, which the constructor passes on as layoutVideoBaseIncludeId.
        sIncludes.setIncludes(0, new String[] {"layout_video_base"}, new int[] {9}, new int[] {com.application.zomato.R.layout.layout_video_base});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no bound expressions; they get slots 10 to 19 only so that the
        // superclass fields can still be filled.
        sViewsWithIds.put(R.id.topGradient, 10);
        sViewsWithIds.put(R.id.crossButton, 11);
        sViewsWithIds.put(R.id.shareButton, 12);
        sViewsWithIds.put(R.id.rewindIcon, 13);
        sViewsWithIds.put(R.id.forwardIcon, 14);
        sViewsWithIds.put(R.id.bottomGradient, 15);
        sViewsWithIds.put(R.id.videoTitleX, 16);
        sViewsWithIds.put(R.id.videoDescriptionX, 17);
        sViewsWithIds.put(R.id.browseButtonX, 18);
        sViewsWithIds.put(R.id.overlay, 19);
    }

    public LayoutFullScreenVideoPlayer1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 20-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutFullScreenVideoPlayer1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields: 0 and 1 are the view model under its controls and base
        // types, 2 is the view model itself, and 3 is the include.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[15]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[18]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[14]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[8]
            , (com.zomato.ui.lib.databinding.VideoBaseLayoutBinding) bindings[9]
            , (com.zomato.ui.android.overlay.NitroOverlay) bindings[19]
            , (android.view.View) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[13]
            , (com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[12]
            , (android.view.View) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[16]
            );
        // Clears the tags that data binding used to locate these views during mapping.
        this.controlsShowHideTouchView.setTag(null);
        this.controlsViewGroup.setTag(null);
        this.exoPlay.setTag(null);
        this.fullScreenButton.setTag(null);
        // Links the include to this binding as its container so it takes part in this binding's
        // passes.
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.pausePlayRewindForward.setTag(null);
        this.seekBar.setTag(null);
        this.seekbarTime.setTag(null);
        this.totalTime.setTag(null);
        this.videoSnippetParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 1);
        mCallback7 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 2);
        // Sets the full-refresh bit so the first pass fills every view; this replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x2000, so this bit forces every view
                // update and the one-time click-listener attachment.
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 760 is the only id routed to setViewModelX; any other id makes the method return false.
        if (760 == variableId) {
            setViewModelX((com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelX(@Nullable com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM ViewModelX) {
        // Moves the slot-2 observer from the old view model to the new one, or drops it for null,
        // so later property changes of the new object reach onChangeViewModelX.
        updateRegistration(2, ViewModelX);
        this.mViewModelX = ViewModelX;
        synchronized(this) {
            // Every mask in executeBindings except the click-listener one (0x2000) includes 0x4,
            // so a new view model refreshes all bound values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(760);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner as this binding.
        this.layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the framework
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoAllControlsType1VMViewModelX((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) object, fieldId);
            case 1 :
                return onChangeBaseVideoVMViewModelX((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM) object, fieldId);
            case 2 :
                return onChangeViewModelX((com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM) object, fieldId);
            case 3 :
                return onChangeLayoutVideoBaseIncludeId((com.zomato.ui.lib.databinding.VideoBaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole object as changed; each other id sets one bit tied to one view
     * value. For example, 540 sets 0x10, which only the current-time mask 0x2015 tests. Unknown
     * ids return false, so nothing rebinds.
     */
    private boolean onChangeVideoAllControlsType1VMViewModelX(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModelX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 727) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change matters for the base type; its bit 0x2 is tested by mask 0x2006,
     * which hands the view model to the include again.
     */
    private boolean onChangeBaseVideoVMViewModelX(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM ViewModelX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelX(com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM ViewModelX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true schedules a pass, but no mask in executeBindings tests 0x8; that pass only
     * rebinds the include at its end.
     */
    private boolean onChangeLayoutVideoBaseIncludeId(com.zomato.ui.lib.databinding.VideoBaseLayoutBinding LayoutVideoBaseIncludeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set raises new bits and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same view model object.
        FullScreenVideoPlayer1VM viewModelX = mViewModelX;
        // These defaults are used when the view model is null: visibility 0 (View.VISIBLE), and
        // null text, listeners and seekbar data.
        int viewModelXSeekbarVisibility = 0;
        VideoAllControlsType1VM viewModelXControls = null;
        ZExoSeekbar.SeekbarData viewModelXProgressState = null;
        java.lang.String viewModelXDurationText = null;
        int viewModelXFullScreenButtonVisibility = 0;
        java.lang.String viewModelXCurrentTimeText = null;
        FullScreenVideoPlayer1VM viewModelXBase = null;
        MultiTargetTouchListener viewModelXAutoHideTouchHandler = null;
        View.OnTouchListener viewModelXTouchListener = null;
        int viewModelXPlayerVisibility = 0;
        ZExoSeekbar.MarkerData2 viewModelXSeekbarSegments = null;
        int viewModelXControlsVisibility = 0;

        // 0x3ff7 covers every bit except 0x8, so a change only in the include skips all view model
        // reads.
        if ((dirtyFlags & 0x3ff7L) != 0) {
            if ((dirtyFlags & 0x2804L) != 0 && viewModelX != null) {
                viewModelXSeekbarVisibility = viewModelX.getSeekbarVisibility();
            }
            // 0x21f5 is the union of the controls masks below; the slot-0 registration is
            // refreshed whenever any of them is dirty.
            if ((dirtyFlags & 0x21f5L) != 0) {
                // the same view model, observed as VideoAllControlsType1VM (local field 0)
                viewModelXControls = viewModelX;
                updateRegistration(0, viewModelXControls);
                if ((dirtyFlags & 0x2045L) != 0 && viewModelXControls != null) {
                    viewModelXSeekbarSegments = viewModelXControls.getSeekbarSegments();
                }
                if ((dirtyFlags & 0x2085L) != 0 && viewModelXControls != null) {
                    viewModelXProgressState = viewModelX.getProgressState();
                }
                if ((dirtyFlags & 0x2025L) != 0 && viewModelXControls != null) {
                    viewModelXDurationText = viewModelXControls.getRemainingTimeText();
                }
                if ((dirtyFlags & 0x2105L) != 0 && viewModelXControls != null) {
                    viewModelXFullScreenButtonVisibility = viewModelXControls.getFullScreenButtonVisibility();
                }
                // Example: a 540 change sets only 0x10. 0x10 & 0x2015 is nonzero, so the current
                // time text is read, while 0x2025, 0x2045 and the other masks give zero and their
                // values stay unread.
                if ((dirtyFlags & 0x2015L) != 0 && viewModelXControls != null) {
                    viewModelXCurrentTimeText = viewModelXControls.getCurrentTimeText();
                }
            }
            // Controls visibility depends on 0x200 (field 122 or 174), on a new view model or on a
            // full refresh.
            if ((dirtyFlags & 0x2204L) != 0 && viewModelX != null) {
                viewModelXControlsVisibility = viewModelX.getControlsVisibility();
            }
            // 0x2 comes only from a base-type change; registering slot 1 again keeps its observer
            // on the current object.
            if ((dirtyFlags & 0x2006L) != 0) {
                // the same view model, observed as BaseVideoVM (local field 1)
                viewModelXBase = viewModelX;
                updateRegistration(1, viewModelXBase);
            }
            // The touch handlers have no property bit of their own; they are read only on a full
            // refresh or when the view model is replaced.
            if ((dirtyFlags & 0x2004L) != 0 && viewModelX != null) {
                viewModelXAutoHideTouchHandler = viewModelX.autoHideTouchHandler;
                viewModelXTouchListener = viewModelX.getTouchListener();
            }
            if ((dirtyFlags & 0x2404L) != 0 && viewModelX != null) {
                viewModelXPlayerVisibility = viewModelX.getPlayerVisibility();
            }
        }
        // With 0x4 set and a null view model, both touch listeners are set to null, which removes
        // the earlier ones.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.controlsShowHideTouchView.setOnTouchListener(viewModelXAutoHideTouchHandler);
            this.pausePlayRewindForward.setOnTouchListener(viewModelXTouchListener);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            this.controlsViewGroup.setVisibility(viewModelXControlsVisibility);
        }
        // The click listeners are fixed objects that look up the current view model at click time,
        // so attaching them once on a full refresh is enough.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.exoPlay.setOnClickListener(mCallback6);
            this.fullScreenButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            this.exoPlay.setVisibility(viewModelXPlayerVisibility);
        }
        if ((dirtyFlags & 0x2105L) != 0) {
            this.fullScreenButton.setVisibility(viewModelXFullScreenButtonVisibility);
        }
        // The include receives the same view model object, typed as its base, so its own bindings
        // read from it.
        if ((dirtyFlags & 0x2006L) != 0) {
            this.layoutVideoBaseIncludeId.setViewModelX(viewModelXBase);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.seekBar.setVisibility(viewModelXSeekbarVisibility);
        }
        if ((dirtyFlags & 0x2045L) != 0) {
            this.seekBar.setMarkerData(viewModelXSeekbarSegments);
        }
        // The scrub interaction target is the controls-typed view model; it is refreshed on a
        // controls change (0x1), a new view model or a full refresh.
        if ((dirtyFlags & 0x2005L) != 0) {
            this.seekBar.setScrubInteraction(viewModelXControls);
        }
        if ((dirtyFlags & 0x2085L) != 0) {
            this.seekBar.setSeekbarData(viewModelXProgressState);
        }
        if ((dirtyFlags & 0x2015L) != 0) {
            ViewBindingExtensionsKt.bindTextWithAttrs(this.seekbarTime, viewModelXCurrentTimeText, null);
        }
        if ((dirtyFlags & 0x2025L) != 0) {
            // totalTime shows getRemainingTimeText, which is refreshed by field 727 through 0x20.
            ViewBindingExtensionsKt.bindTextWithAttrs(this.totalTime, viewModelXDurationText, null);
        }
        // The include binds last, after it has been handed the view model above.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallbackListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM viewModelX = mViewModelX;
                // viewModelX != null
                boolean viewModelXJavaLangObjectNull = false;



                // A click that comes before any view model is set does nothing.
                viewModelXJavaLangObjectNull = (viewModelX) != (null);
                if (viewModelXJavaLangObjectNull) {


                    // Source 1 is mCallback6 on exoPlay, so tapping that view pauses playback.
                    viewModelX.pausePlayback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM viewModelX = mViewModelX;
                // viewModelX != null
                boolean viewModelXJavaLangObjectNull = false;



                viewModelXJavaLangObjectNull = (viewModelX) != (null);
                if (viewModelXJavaLangObjectNull) {


                    // Source 2 is mCallback7 on fullScreenButton.
                    viewModelX.onFullScreenClick();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
