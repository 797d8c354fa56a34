/*
 * Binds an EmptyListViewModel to a FlexboxLayout root. Each pass wraps every tag of the model's
 * TagListData in a new ModelItemViewModel and hands the list to bindChildViews with the tag item
 * layout. The model is observed as field 0, so both replacing it and a whole-object change
 * notification set bit 1, while invalidateAll sets bit 2. Either bit rebuilds the whole list.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.TagListData;
import com.application.zomato.newRestaurant.viewmodel.EmptyListViewModel;
import com.application.zomato.newRestaurant.viewmodel.ModelItemViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

import java.util.ArrayList;

public final class TagEventListingBinding extends FlexboxBinding {

    public long mDirtyFlags = -1;

    public TagEventListingBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, the root FlexboxLayout at index 0, which is cast and passed straight to the
        // superclass.
        super(bindingComponent, view, (FlexboxLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.flexboxLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ArrayList tagItems = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmptyListViewModel emptyListViewModel = this.viewModel;
        // Mask 3 is 1|2. A new list is built on every pass. A null model leaves tagItems null,
        // while a model with null data or null tags gives an empty list, so these two cases reach
        // bindChildViews differently. Example: three tags produce three ModelItemViewModels in the
        // same order.
        if ((dirtyFlags & 3) != 0 && emptyListViewModel != null) {
            tagItems = new ArrayList<>();
            TagListData data = emptyListViewModel.getData();
            if (data != null) {
                Iterable tags = data.getTags();
                if (tags != null) {
                    for (TagListData.Tag tag : (Iterable<TagListData.Tag>) tags) {
                        tagItems.add(new ModelItemViewModel(tag));
                    }
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindChildViews(this.flexboxLayout, tagItems, R.layout.layout_tag_event_listing);
        }
    }

    @Override
    public final void setViewModel(EmptyListViewModel emptyListViewModel) {
        // Moves observation to the new model, stores it, sets bit 1 and notifies id 759, the same
        // id setVariable accepts.
        updateRegistration(0, emptyListViewModel);
        this.viewModel = emptyListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes mask 3, so the next pass rebuilds the list.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((EmptyListViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(EmptyListViewModel emptyListViewModel, int fieldId) {
        // Only a whole-object change (field id 0) is handled; any specific property id of the
        // model returns false and does not rebuild the list.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 759 is accepted and routed to setViewModel.
        if (759 != variableId) {
            return false;
        }
        setViewModel((EmptyListViewModel) variable);
        return true;
    }
}
