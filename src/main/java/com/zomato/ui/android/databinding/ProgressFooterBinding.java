/*
 * Binding for a layout whose root is a ZProgressFooter, tied to a ReviewLoaderData view model that
 * drives no view updates. Dirty bits are kept as 0x1 for a model field change and 0x2 for a full
 * refresh, but executeBindings only clears them, so a rebind never touches the footer.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.customViews.ZProgressFooter;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderData;

public final class ProgressFooterBinding extends RecyclerViewModelBinding  {

    public long dirtyFlags = -1;

    public ProgressFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single slot, the root ZProgressFooter, whose tag the private constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private ProgressFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ZProgressFooter) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewLoaderData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReviewLoaderData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole of each pass, which makes hasPendingBindings return
        // false after every rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (316 == variableId) {
            setViewModel((ReviewLoaderData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ReviewLoaderData ViewModel) {
        // Only stores the reference. It does not register slot 0 for changes, set a dirty bit or
        // request a rebind, so onChangeViewModel is never reached through this setter.
        this.mViewModel = ViewModel;
    }
}
