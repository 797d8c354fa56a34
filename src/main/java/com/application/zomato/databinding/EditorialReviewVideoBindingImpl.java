/*
 * Binds a restaurant editorial review video card. It reads a ResEditorialReviewVideoViewModel,
 * sizes and pads the video container depending on whether the item is first, last or alone in its
 * list, and passes the view model's video controls to an included controls layout. Changes arrive
 * through onFieldChange or setViewModel, and each sets bits in mDirtyFlags. executeBindings later
 * takes a snapshot of those bits, clears them and reapplies only the bindings whose masks they
 * hit. Bit 128 comes from invalidateAll and is in every mask, so a full invalidation reapplies
 * everything, including the corner radius, which nothing else sets.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.ResEditorialReviewVideoData;
import com.application.zomato.newRestaurant.viewmodel.ResEditorialReviewVideoViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.databinding.LayoutVideoSelectiveControlsType1Binding;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class EditorialReviewVideoBindingImpl extends RestaurantBinding {

    /**
     * Describes the one included layout: the video controls layout sits inside the view at binding
     * index 1, and its binding is stored at index 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = -1;

    /**
     * The view at binding index 1. It hosts the included controls layout, and executeBindings sets
     * its width, start and end margins and corner radius.
     */
    public final FrameLayout videoContainer;

    static {
        // Three binding slots: the root view (0), the video container (1) and the included
        // controls binding (2).
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_video_selective_controls_type1"}, new int[]{2}, new int[]{R.layout.layout_video_selective_controls_type1});
    }

    public EditorialReviewVideoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the views and the included binding
        // at the indexes declared in sIncludes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, null));
    }

    private EditorialReviewVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LayoutVideoSelectiveControlsType1Binding) bindings[2]);
        // Marks the included controls binding as contained by this binding, so the two are driven
        // together.
        setContainedBinding(this.controlsBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.videoContainer = frameLayout;
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        frameLayout.setTag(null);
        // Associates this binding with its root view so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // Starts with only bit 128 set, so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change reported while bindings run
        // then sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResEditorialReviewVideoViewModel resEditorialReviewVideoViewModel = this.mViewModel;
        int width;
        AlternateVideoControlsVM alternateVideoControlsVM;
        int endMargin;
        int startMargin;
        // 254 is every bit except 1. A change reported by the included controls binding alone (bit
        // 1) skips all view model reads, and only the nested executeBindingsOn at the end runs.
        if ((254 & dirtyFlags) != 0) {
            // Mask 200 = 8 (view model set, or all its properties changed) + 64 (property id 92) +
            // 128 (full invalidation). With no view model the width stays 0.
            if ((dirtyFlags & 200) != 0 && resEditorialReviewVideoViewModel != null) {
                // A lone item spans the screen; otherwise the next card peeks in at 80% width.
                ResEditorialReviewVideoData resEditorialReviewVideoData = resEditorialReviewVideoViewModel.getReviewVideoData();
                if (resEditorialReviewVideoData != null && resEditorialReviewVideoData.isLastDataItem()) {
                    ResEditorialReviewVideoData firstCheckData = resEditorialReviewVideoViewModel.getReviewVideoData();
                    if (firstCheckData != null && firstCheckData.isFirstDataItem()) {
                        // With a 1080 px screen and 48 px side padding, this gives 1080 - 2 * 48 =
                        // 984 px.
                        width = ViewUtils.getScreenWidth() - (ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2);
                    } else {
                        // Same example: 1080 * 0.8 - 48 = 816 px after the cast to int. This
                        // branch covers an item that is last but not first.
                        width = (int) ((ViewUtils.getScreenWidth() * 0.8f) - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding));
                    }
                } else {
                    // Items that are not last, including the first item of a longer list, get the
                    // same 816 px in that example.
                    width = (int) ((ViewUtils.getScreenWidth() * 0.8f) - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding));
                }
            } else {
                width = 0;
            }
            // Mask 142 = 2 + 4 (either registration of the controls view model) + 8 + 128. The
            // same controls object is registered under slots 1 and 2, so its changes reach
            // onFieldChange under both ids.
            if ((dirtyFlags & 142) != 0) {
                alternateVideoControlsVM = resEditorialReviewVideoViewModel != null ? resEditorialReviewVideoViewModel.getVideoControls() : null;
                updateRegistration(1, alternateVideoControlsVM);
                updateRegistration(2, alternateVideoControlsVM);
            } else {
                alternateVideoControlsVM = null;
            }
            // Mask 168 = 8 + 32 (property id 297) + 128. The last item gets the side padding at
            // its end; every other item, including one with no data, gets
            // nitro_vertical_padding_6.
            if ((dirtyFlags & 168) != 0 && resEditorialReviewVideoViewModel != null) {
                ResEditorialReviewVideoData resEditorialReviewVideoData = resEditorialReviewVideoViewModel.getReviewVideoData();
                endMargin = ResourceHelper.getDimensionPixelOffset((resEditorialReviewVideoData != null && resEditorialReviewVideoData.isLastDataItem()) ? R.dimen.nitro_side_padding : R.dimen.nitro_vertical_padding_6);
            } else {
                endMargin = 0;
            }
            // Mask 152 = 8 + 16 (property id 205) + 128. The first item gets the side padding at
            // its start; others, including a missing data object, get nitro_vertical_padding_6.
            if ((dirtyFlags & 152) != 0 && resEditorialReviewVideoViewModel != null) {
                ResEditorialReviewVideoData resEditorialReviewVideoData = resEditorialReviewVideoViewModel.getReviewVideoData();
                startMargin = ResourceHelper.getDimensionPixelOffset((resEditorialReviewVideoData == null || !resEditorialReviewVideoData.isFirstDataItem()) ? R.dimen.nitro_vertical_padding_6 : R.dimen.nitro_side_padding);
            } else {
                startMargin = 0;
            }
        } else {
            // No relevant bit is set. Every setter below is guarded by the same masks, so these
            // defaults are never applied.
            startMargin = 0;
            width = 0;
            endMargin = 0;
            alternateVideoControlsVM = null;
        }
        // The nested binding receives its view model here and is evaluated by executeBindingsOn at
        // the end, after its inputs are set.
        if ((dirtyFlags & 142) != 0) {
            this.controlsBinding.setViewModel(alternateVideoControlsVM);
        }
        if ((dirtyFlags & 152) != 0) {
            ViewBindingAdapters.setMarginStart(startMargin, this.videoContainer);
        }
        if ((dirtyFlags & 168) != 0) {
            ViewBindingAdapters.setMarginEnd(endMargin, this.videoContainer);
        }
        // Bit 128 only: the corner radius is set on full invalidation, not on view model changes.
        if ((dirtyFlags & 128) != 0) {
            View container = this.videoContainer;
            ViewUtils2.setCornerRadius(container, container.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 200) != 0) {
            ViewUtils.setWidth(this.videoContainer, width);
        }
        // Always runs the included binding's pending work, even when this pass had no dirty bits
        // of its own.
        ViewDataBinding.executeBindingsOn(this.controlsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when either this binding or the included controls binding has work
            // queued.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit. 128 is in every mask, so it already causes every
            // binding to be reapplied.
            this.mDirtyFlags = 128;
        }
        // The nested binding is invalidated as well, so its own bindings are reapplied.
        this.controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the included controls binding,
        // 1 and 2 are the controls view model, and 3 is the review view model. Any other id
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModel((ResEditorialReviewVideoViewModel) object, fieldId);
                }
                return onChangeViewModelVideoControls((AlternateVideoControlsVM) object, fieldId);
            }
            return onChangeViewModelVideoControlsVideoControl((AlternateVideoControlsVM) object, fieldId);
        }
        return onChangeControlsBinding((LayoutVideoSelectiveControlsType1Binding) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759, the same id setViewModel notifies, is handled. Any other id
        // returns false so the caller knows nothing was bound.
        if (759 != variableId) {
            return false;
        }
        setViewModel((ResEditorialReviewVideoViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ResEditorialReviewVideoViewModel resEditorialReviewVideoViewModel) {
        // Registering slot 3 makes property changes on the view model come back through
        // onChangeViewModel.
        updateRegistration(3, resEditorialReviewVideoViewModel);
        this.mViewModel = resEditorialReviewVideoViewModel;
        synchronized (this) {
            // Bit 8 is in the width, controls and both margin masks, so a new view model refreshes
            // all of them.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    private boolean onChangeControlsBinding(LayoutVideoSelectiveControlsType1Binding layoutVideoSelectiveControlsType1Binding, int fieldId) {
        // Only field id 0 is accepted. It sets bit 1, which makes hasPendingBindings report work.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ResEditorialReviewVideoViewModel resEditorialReviewVideoViewModel, int fieldId) {
        // fieldId 0 means every property changed and sets bit 8. Ids 205, 297 and 92 set bits 16,
        // 32 and 64, which refresh only the start margin, end margin and width respectively.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 92) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeViewModelVideoControls(AlternateVideoControlsVM alternateVideoControlsVM, int fieldId) {
        // Change from the controls view model under slot 2. Bit 4 falls in the controls mask 142.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelVideoControlsVideoControl(AlternateVideoControlsVM alternateVideoControlsVM, int fieldId) {
        // The same controls object under slot 1. Bit 2 also falls in mask 142.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
