/*
 * Binds a video control overlay to an AlternateVideoControlsVM. The overlay has play/pause,
 * full-screen and mute buttons and an included layout_video_base bar. setViewModel and observed
 * property changes set bits in mDirtyFlags. executeBindings takes and clears those bits, reads
 * only the view-model values whose bits are set and pushes them into the views. The included bar
 * shares this binding's lifecycle owner, pending state and invalidation, and it is rebound at the
 * end of each pass. Button clicks reach _internalCallbackOnClick through ClickCallback objects,
 * each with its own source id.
 */
package com.zomato.ui.lib.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.generated.callback.ClickCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class VideoAllControlsType1BindingImpl extends LayoutVideoSelectiveControlsType1Binding implements ClickCallback.ClickListener {

    /**
     * Root slot 0 contains layout_video_base, whose binding goes into slot 7 of the 11-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes2;
    /**
     * Slots 8 to 10 are filled by matching these view ids during mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 and 0x2 come from slots 0 and 1, and 0x4 from a new or wholly changed view model.
     * Bits 0x8 to 0x80 come from single properties, and 0x200 from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback is created once per binding and attached to its button only on a full rebind
     * (bit 0x200).
     */
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback8;

    static {
        String[] arr = {"layout_video_base"};
        int[] arr2 = {7};
        int[] arr3 = {R.layout.layout_video_base};

        sIncludes2 = new ViewDataBinding.IncludedLayouts(11);
        sIncludes2.setIncludes(0, arr, arr2, arr3);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showcase_logo_image, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
    }

    public VideoAllControlsType1BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The 11 slots hold the root in 0, tagged views in 1 to 6, the include in 7 and the
        // id-mapped views in 8 to 10.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes2, sViewsWithIds));
    }

    private VideoAllControlsType1BindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root
                , (View) bindings[1], (ConstraintLayout) bindings[2], (ZIconFontTextView) bindings[4], (ZIconFontTextView) bindings[10], (ZIconFontTextView) bindings[5], (VideoBaseLayoutBinding) bindings[7], (ZIconFontTextView) bindings[6], (View) bindings[3], (ZIconFontTextView) bindings[9], (ZRoundedImageView) bindings[8], (ConstraintLayout) bindings[0]);

        this.touchTarget.setTag(null);
        this.controlsViewGroup.setTag(null);
        this.playPauseButton.setTag(null);
        this.fullScreenButton.setTag(null);
        // Links the included bar's binding to this one as its container.
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.muteButton.setTag(null);
        this.rootOverlay.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 2);
        mCallback7 = new ClickCallback(this, 3);
        mCallback8 = new ClickCallback(this, 1);

        // Sets the full-rebind bit, so the first pass applies every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 759 is the id of the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (759 == variableId) {
            setViewModel((AlternateVideoControlsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AlternateVideoControlsVM alternateVideoControls) {
        // Slot 2 observes the new model in place of the old one, so the model's property changes
        // reach onFieldChange as localFieldId 2.
        updateRegistration(2, alternateVideoControls);
        this.viewModel = alternateVideoControls;
        synchronized (this) {
            // Bit 0x4 is in every mask that executeBindings tests except 0x200, so a new model
            // refreshes all bound values but not the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts as pending here.
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200 instead of ORing it in. The bit is part of every mask below, so the
            // next pass recomputes and reapplies everything.
            mDirtyFlags = 0x200L;
        }
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included bar observe lifecycle-aware data with the same
        // owner.
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 is the model registered as a BaseVideoVM in
        // executeBindings, 1 is the bottom bar, and 2 is the model from setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseVideoVM) object, fieldId);
            case 1:
                return onChangeBottomBar((VideoBaseLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewModel((AlternateVideoControlsVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(VideoBaseLayoutBinding bottomBar, int fieldId) {
        // Field id 0 signals a change to the whole object rather than to one property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVideoVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AlternateVideoControlsVM viewModel, int fieldId) {
        // Each property id sets the bit for the views that depend on it. Ids 174 and 122 share 0x8
        // because both feed the show-controls visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlternateVideoControlsVM viewModel = this.viewModel;
        // Stays 0 unless the 0x204 branch reads the corner radius, which is only applied under
        // that same mask.
        float mboundView0Radius = 0.0F;
        int viewModelVideoBorderWidth;
        String viewModelSoundIcon;
        int viewModelMuteVisibility;
        int viewModelFullScreenVisibility;
        int viewModelVideoBackgroundColor;
        View.OnTouchListener viewModelHTouchListener;
        View.OnTouchListener viewModelMTouchListener;
        AlternateVideoControlsVM bottomBarViewModel;
        int viewModelPlayPauseVisiblity;
        int viewModelShowControls;

        // 0x3fd is every bit except 0x2, so a change reported only by the bottom bar skips reading
        // the model. Example: a 428 change leaves 0x10. Since 0x10 & 0x214 is nonzero, play/pause
        // visibility is read and applied. Since 0x10 & 0x204 is zero, background, padding and
        // touch listeners stay as they are.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // With a null model the value falls back to 0, which View treats as VISIBLE.
            viewModelMuteVisibility = (dirtyFlags & 0x284L) != 0 && viewModel != null ? viewModel.getMuteVisibility() : 0;
            viewModelPlayPauseVisiblity = (dirtyFlags & 0x214L) != 0 && viewModel != null ? viewModel.getPlayPauseVisiblity() : 0;
            if ((dirtyFlags & 0x204L) != 0 && viewModel != null) {
                viewModelVideoBorderWidth = viewModel.getVideoBorderWidth();
                viewModelVideoBackgroundColor = viewModel.getVideoBackgroundColor();
                viewModelMTouchListener = viewModel.multiTargetTouchListener;
                mboundView0Radius = viewModel.getVideoCornerRadius();
                viewModelHTouchListener = viewModel.getOverlayTouchListener();
            } else {
                viewModelMTouchListener = null;
                viewModelVideoBorderWidth = 0;
                viewModelVideoBackgroundColor = 0;
                viewModelHTouchListener = null;
            }
            viewModelShowControls = (dirtyFlags & 0x20cL) != 0 && viewModel != null ? viewModel.getShowControls() : 0;
            // The same model is also observed in slot 0 as a BaseVideoVM and handed to the
            // included bar.
            if ((dirtyFlags & 0x205L) != 0) {
                bottomBarViewModel = viewModel;
                updateRegistration(0, bottomBarViewModel);
            } else {
                bottomBarViewModel = null;
            }
            viewModelFullScreenVisibility = (dirtyFlags & 0x224L) != 0 && viewModel != null ? viewModel.getFullScreenVisibility() : 0;
            // The icon comes from the static getSoundIcon. A null model leaves the text null.
            viewModelSoundIcon = (dirtyFlags & 0x244L) != 0 && viewModel != null ? VideoAllControlsType1VM.getSoundIcon() : null;
        } else {
            viewModelHTouchListener = null;
            viewModelVideoBackgroundColor = 0;
            viewModelShowControls = 0;
            viewModelPlayPauseVisiblity = 0;
            viewModelFullScreenVisibility = 0;
            bottomBarViewModel = null;
            viewModelVideoBorderWidth = 0;
            viewModelMTouchListener = null;
            viewModelSoundIcon = null;
            viewModelMuteVisibility = 0;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.touchTarget.setOnTouchListener(viewModelMTouchListener);
            this.rootOverlay.setOnTouchListener(viewModelHTouchListener);
            // Builds a new ColorDrawable each time these bits are set. The padding on all four
            // sides equals the border width.
            this.rootLayout.setBackground(new ColorDrawable(viewModelVideoBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootLayout, viewModelVideoBorderWidth);
            ViewUtils2.setCornerRadius(this.rootLayout, mboundView0Radius);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.controlsViewGroup.setVisibility(viewModelShowControls);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on full rebinds because the callback objects never
            // change.
            this.playPauseButton.setOnClickListener(mCallback8);
            this.fullScreenButton.setOnClickListener(mCallback6);
            this.muteButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            this.playPauseButton.setVisibility(viewModelPlayPauseVisiblity);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.fullScreenButton.setVisibility(viewModelFullScreenVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Passes the current model, which may be null, down to the included bar.
            this.layoutVideoBaseIncludeId.setViewModel(bottomBarViewModel);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.muteButton, viewModelSoundIcon);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.muteButton.setVisibility(viewModelMuteVisibility);
        }

        // Runs the included bar's pending bindings on every pass, even when no bit here was set.
        ViewDataBinding.executeBindingsOn(this.layoutVideoBaseIncludeId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null model turns any click into a no-op.
        switch (sourceId) {
            case 1: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.play();
                }
                break;
            }
            case 2: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.rewind();
                }
                break;
            }
            case 3: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.playForward();
                }
                break;
            }
        }
    }
}
