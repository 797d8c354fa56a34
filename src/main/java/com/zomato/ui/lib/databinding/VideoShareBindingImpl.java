/*
 * Binds a variant of the video controls overlay to an AlternateVideoControlsVM through the
 * VideoAllControlsType1Binding fields. This variant has a mute button and an included
 * layout_video_base bar. Changes to the model, or to the same model observed as a BaseVideoVM, set
 * bits in mDirtyFlags. executeBindings takes and clears those bits, writes only the affected
 * views, then runs the bar's own pending bindings. The bar shares this binding's lifecycle owner,
 * invalidation and pending state, and the mute button's click goes through a single ClickCallback.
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
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.generated.callback.ClickCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class VideoShareBindingImpl extends VideoAllControlsType1Binding implements ClickCallback.ClickListener {

    /**
     * Root slot 0 contains layout_video_base, whose binding goes into slot 5 of the 10-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes3;
    /**
     * Slots 6 to 9 are filled by matching these ids: the rewind icon, forward icon, subtitle and
     * share button.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 bottom bar, 0x2 new or wholly changed model, 0x4 model seen as a BaseVideoVM, 0x8
     * show-controls properties, 0x10 sound icon, 0x20 mute visibility, 0x80 invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback4;

    static {
        String[] arr = {"layout_video_base"};
        int[] arr2 = {5};
        int[] arr3 = {R.layout.layout_video_base};

        sIncludes3 = new ViewDataBinding.IncludedLayouts(10);
        sIncludes3.setIncludes(0, arr, arr2, arr3);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewindIcon, 6);
        sViewsWithIds.put(R.id.forwardIcon, 7);
        sViewsWithIds.put(R.id.videoSubtitle, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
    }

    public VideoShareBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes3, sViewsWithIds));
    }

    private VideoShareBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order. For example, the forward icon from slot 7 is
        // the third view argument, and the include from slot 5 is the fourth.
        super(dataBindingComponent, root
                , (View) bindings[1], (ConstraintLayout) bindings[2], (ZIconFontTextView) bindings[7], (VideoBaseLayoutBinding) bindings[5], (ZIconFontTextView) bindings[4], (View) bindings[3], (ZIconFontTextView) bindings[6], (ZIconFontTextView) bindings[9], (ConstraintLayout) bindings[0], (ZTextView) bindings[8]);

        this.touchTarget.setTag(null);
        this.controlsLayout.setTag(null);
        // Links the included bar to this binding as its container.
        setContainedBinding(this.bottomBar);
        this.muteButton.setTag(null);
        this.rootOverlay.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 759, the viewModel variable, is accepted. Other ids return false.
        if (759 == variableId) {
            setViewModel((AlternateVideoControlsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AlternateVideoControlsVM alternateVideoControls) {
        // Observes the new model in slot 1, so its notifications arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, alternateVideoControls);
        this.viewModel = alternateVideoControls;
        synchronized (this) {
            // 0x2 appears in every mask in executeBindings except 0x80, so every model-derived
            // value is refreshed.
            mDirtyFlags |= 0x2L;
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
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 instead of ORing it in. The bit is in every mask, so the next pass
            // reapplies everything and reattaches the click listener.
            mDirtyFlags = 0x80L;
        }
        // Invalidating the bar as well keeps both bindings fully refreshed together.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot meanings differ from VideoAllControlsType1BindingImpl: here slot 0 is the bar
        // and slot 1 is the model set by setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeBottomBar((VideoBaseLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AlternateVideoControlsVM) object, fieldId);
            case 2:
                return onChangeViewModel((BaseVideoVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(VideoBaseLayoutBinding bottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AlternateVideoControlsVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVideoVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so updates during this pass
            // trigger a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlternateVideoControlsVM viewModel = this.viewModel;
        // These three start with defaults because some paths assign them in only one branch, such
        // as the show-controls read, which has no else.
        View.OnTouchListener viewModelMTouchListener = null;
        float mboundView0Radius = 0.0F;
        int viewModelShowControls = 0;
        int viewModelVideoBackgroundColor;
        int viewModelVideoBorderWidth;
        int viewModelMuteVisibility;
        String viewModelSoundIcon;
        View.OnTouchListener viewModelHTouchListener;

        // 0xfe excludes 0x1, so a change reported only by the bottom bar reads nothing from the
        // model. Example: after field 351 fires, the mask is 0x20. Since 0x20 & 0xa2 is nonzero,
        // mute visibility is read and applied. Since 0x20 & 0x82 is zero, background and touch
        // listeners stay as they are.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0x82L) != 0 && viewModel != null) {
                viewModelVideoBackgroundColor = viewModel.getVideoBackgroundColor();
                viewModelMTouchListener = viewModel.multiTargetTouchListener;
                mboundView0Radius = viewModel.getVideoCornerRadius();
                viewModelHTouchListener = viewModel.getOverlayTouchListener();
                viewModelVideoBorderWidth = viewModel.getVideoBorderWidth();
            } else {
                viewModelMTouchListener = null;
                viewModelHTouchListener = null;
                viewModelVideoBackgroundColor = 0;
                viewModelVideoBorderWidth = 0;
            }
            if ((dirtyFlags & 0xa2L) != 0 && viewModel != null) {
                viewModelMuteVisibility = viewModel.getMuteVisibility();
            } else {
                viewModelMuteVisibility = 0;
            }
            if ((dirtyFlags & 0x8aL) != 0 && viewModel != null) {
                viewModelShowControls = viewModel.getShowControls();
            }
            if ((dirtyFlags & 0x92L) != 0 && viewModel != null) {
                viewModelSoundIcon = VideoAllControlsType1VM.getSoundIcon();
            } else {
                viewModelSoundIcon = null;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                // Slot 2 observes the same model as a BaseVideoVM, so its whole-object changes set
                // 0x4.
                updateRegistration(2, viewModel);
            } else {
                // The local is reused as the value for the bar. Nulling it here does not reach the
                // bar, because the bar's setViewModel runs only under the same 0x86 mask.
                viewModel = null;
            }
        } else {
            viewModelHTouchListener = null;
            viewModel = null;
            viewModelSoundIcon = null;
            mboundView0Radius = 0.0F;
            viewModelVideoBackgroundColor = 0;
            viewModelVideoBorderWidth = 0;
            viewModelShowControls = 0;
            viewModelMuteVisibility = 0;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.touchTarget.setOnTouchListener(viewModelMTouchListener);
            this.rootOverlay.setOnTouchListener(viewModelHTouchListener);
            this.rootLayout.setBackground(new ColorDrawable(viewModelVideoBackgroundColor));
            // The padding on all four sides equals the border width.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootLayout, viewModelVideoBorderWidth);
            ViewUtils2.setCornerRadius(this.rootLayout, mboundView0Radius);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // With a null model the value is 0, which View treats as VISIBLE.
            this.controlsLayout.setVisibility(viewModelShowControls);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.bottomBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click listener is attached only on a full rebind because the callback never
            // changes.
            this.muteButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.muteButton, viewModelSoundIcon);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.muteButton.setVisibility(viewModelMuteVisibility);
        }

        // Runs the bar's pending bindings on each pass, whether or not any bits here were set.
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoAllControlsType1VM viewModel = this.viewModel;
        // A null model makes the click do nothing.
        if (viewModel != null) {
            viewModel.playForward();
        }
    }
}
