/*
 * Binds a layout whose root is a ShimmerView and takes no data from any model, so executeBindings
 * only clears the dirty bits. Variable id 759 is accepted as a SearchViewModel2, but nothing from
 * it is stored or pushed to the view.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.SearchViewModel2;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class ShimmerBinding extends SimpleViewBinding {
    /**
     * Bit 1 is a whole-object change on local field 0 and bit 2 is invalidateAll; -1 marks all
     * bits dirty until the first bind.
     */
    public long mDirtyFlags = -1;

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((ShimmerView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning true for 759 tells the caller this layout declares that variable; any other id
        // returns false.
        if (759 != variableId) {
            return false;
        }
        SearchViewModel2 viewModel = (SearchViewModel2) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SearchViewModel2 viewModel, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind, so hasPendingBindings turns false right after.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void refreshBindings() {
    }
}
