/*
 * Binds a video control overlay, with an included base video layout, to a VideoAllControlsType1VM.
 * Setting the view model registers it as observable, marks a dirty bit and schedules a rebind, and
 * later property changes set further bits through onFieldChange. executeBindings snapshots and
 * clears the bits, reads only the values whose bits are set, pushes them to the forward icon,
 * touch target and subtitle, then runs the include's bindings. A click on the forward icon reaches
 * the view model's onMuteClicked.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.generated.callback.ClickCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

public final class VideoAllControlsType1Binding2 extends VideoControlsBinding implements ClickCallback.ClickListener {
    /**
     * Declares layout_video_base as an include under the root, placed in slot 4 of the seven-slot
     * array, so mapBindings creates its binding there.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Dirty bits: 1 include changed, 2 view model set or wholly changed, 4 view model notified as
     * local field 2, 8, 16, 32 and 64 for view-model fields 405, 540, 350 and 351, 128 full
     * invalidate. Starting at -1 marks everything dirty.
     */
    public long mDirtyFlags = -1;
    /**
     * Forwards clicks with source id 1 to _internalCallbackOnClick; it is installed on the forward
     * icon in passes where bit 128 is set.
     */
    public final ClickCallback mCallback1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_video_base"}, new int[]{4}, new int[]{R.layout.layout_video_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.leftBottomControlsContainer, 5);
        sparseIntArray.put(R.id.exo_play, 6);
    }

    public VideoAllControlsType1Binding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private VideoAllControlsType1Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZIconFontTextView) bindings[6], (VideoBaseLayoutBinding) bindings[4],
                (LinearLayout) bindings[5], (ZIconFontTextView) bindings[3], (View) bindings[1],
                (ZTextView) bindings[2], (ConstraintLayout) bindings[0]);
        setContainedBinding(this.controlsInclude);
        this.forwardIcon.setTag(null);
        this.touchTarget.setTag(null);
        this.videoSubtitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 128 is set, yet every mask in executeBindings contains 128, so all values
            // are re-read and the listeners reinstalled.
            this.mDirtyFlags = 128;
        }
        this.controlsInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits under the lock, then asks the include outside it; pending work in
     * either counts.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.controlsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 759 is the only accepted variable id, the same one announced in setViewModel; other ids
        // return false.
        if (759 != variableId) {
            return false;
        }
        setViewModel((VideoAllControlsType1VM) variable);
        return true;
    }

    @Override
    public final void setViewModel(VideoAllControlsType1VM viewModel) {
        // Observes the new view model as local field 1, replacing any earlier one, so its changes
        // reach onFieldChange with localFieldId 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeControlsInclude((VideoBaseLayoutBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((VideoAllControlsType1VM) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelTrackingVideoTrigger((BaseVideoVM) object, fieldId);
    }

    private boolean onChangeControlsInclude(VideoBaseLayoutBinding videoBaseLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(VideoAllControlsType1VM viewModel, int fieldId) {
        // Field 0 means the whole view model changed and maps to bit 2, which re-reads everything;
        // each specific field maps to one bit, e.g. 540 sets 16, and 16 is in mask 146 only, so
        // just the subtitle text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 405) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 540) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 351) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeViewModelTrackingVideoTrigger(BaseVideoVM baseViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.controlsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int muteVisibility = 0;
        String currentTimeText = null;
        View.OnTouchListener touchListener = null;
        VideoAllControlsType1VM trackedViewModel = null;
        String soundIconText = null;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change arriving while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoAllControlsType1VM viewModel = this.viewModel;
        // 254 is every bit except 1, so an include-only change skips the view model; each value
        // otherwise keeps its default, 0 or null, when the view model is null.
        if ((254 & dirtyFlags) != 0) {
            // Mask 134 is bits 2, 4 and 128, so a new view model, its own notification or a full
            // invalidate re-registers it and rebuilds the player helper.
            if ((dirtyFlags & 134) != 0) {
                if (viewModel == null) {
                    viewModel = null;
                }
                // the view model itself is also observed as the included layout's base view model
                updateRegistration(2, viewModel);
                trackedViewModel = viewModel;
            }
            if ((dirtyFlags & 194) != 0 && viewModel != null) {
                muteVisibility = viewModel.getMuteVisibility();
            }
            if ((dirtyFlags & 146) != 0 && viewModel != null) {
                currentTimeText = viewModel.getCurrentTimeText();
            }
            if ((dirtyFlags & 138) != 0 && viewModel != null) {
                touchListener = viewModel.getTouchListener();
            }
            if ((dirtyFlags & 162) != 0 && viewModel != null) {
                soundIconText = VideoAllControlsType1VM.getSoundIconText();
            }
        }
        if ((dirtyFlags & 134) != 0) {
            this.controlsInclude.createPlayerHelper(trackedViewModel);
        }
        // Bit 128 is set only by invalidateAll, so the click callback is installed on full
        // invalidation and left alone afterwards.
        if ((dirtyFlags & 128) != 0) {
            this.forwardIcon.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 162) != 0) {
            TextViewBindingAdapter.setText(this.forwardIcon, soundIconText);
        }
        if ((dirtyFlags & 194) != 0) {
            this.forwardIcon.setVisibility(muteVisibility);
        }
        if ((dirtyFlags & 138) != 0) {
            this.touchTarget.setOnTouchListener(touchListener);
        }
        if ((dirtyFlags & 146) != 0) {
            TextViewBindingAdapter.setText(this.videoSubtitle, currentTimeText);
        }
        // The include's pending bindings run last, after createPlayerHelper has received the
        // current view model.
        ViewDataBinding.executeBindingsOn(this.controlsInclude);
    }

    @Override // com.zomato.ui.lib.generated.callback.ClickCallback.ClickListener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The source id and view are ignored; with no view model set a click does nothing.
        VideoAllControlsType1VM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onMuteClicked();
        }
    }
}
