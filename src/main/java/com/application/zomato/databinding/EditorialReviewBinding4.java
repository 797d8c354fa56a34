/*
 * Sizes a single spacer view from the spacing value of an editorial review view model. A
 * whole-model change sets bit 1, the watched field 250 sets bit 2, and invalidateAll sets bit 4.
 * executeBindings applies the height whenever any of these three bits (mask 7) is set.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel;
import com.zomato.ui.android.utils.ViewUtils;

public final class EditorialReviewBinding4 extends EditorialViewModelBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll immediately replaces this with 4.
     */
    public long mDirtyFlags = -1L;
    public final View contentView;

    public EditorialReviewBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EditorialReviewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root itself is the only bound view, so mapBindings was asked for a single slot.
        this.contentView = (View) bindings[0];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditorialReviewItemViewModel spacingViewModel = this.viewModel;
        // Stays 0 when the model or its spacing data is null, so the spacer collapses instead of
        // keeping an old height.
        int spacing = 0;
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L && spacingViewModel != null) {
            EditorialSpacingData editorialReview = spacingViewModel.getEditorialReview();
            if (editorialReview != null) {
                spacing = editorialReview.getSpacing();
            }
        }
        // The height is applied even with a null model. For example, after setViewModel(null) the
        // flags are 1, spacing stays 0, and the view's height is set to 0.
        if (changedFlags != 0L) {
            ViewUtils.setViewHeight(spacing, this.contentView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((EditorialReviewItemViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(EditorialReviewItemViewModel spacingViewModel, int fieldId) {
        // fieldId 0 marks a whole-object change and 250 marks the one watched property. Both lead
        // to the same height update, because mask 7 tests them together. Any other id returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 250) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(EditorialReviewItemViewModel spacingViewModel) {
        // Re-registers slot 0, so change events now come from the new model and the previous one
        // is no longer observed.
        updateRegistration(0, spacingViewModel);
        this.viewModel = spacingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // 759 is the only variable id this binding handles; any other id returns false.
        if (759 != variableId) {
            return false;
        }
        setViewModel((EditorialReviewItemViewModel) object);
        return true;
    }
}
