/*
 * Binds a layout whose root FrameLayout wraps a container FrameLayout. It maps both views, tracks
 * dirty bits and requests rebinds, but executeBindings only clears those bits and writes nothing
 * to any view. Bit 0x1 marks a change in the observed view model and bit 0x2 marks a full
 * invalidation.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.PlaceholderViewModel;

public final class ContainerBinding extends EmptyActionBinding  {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container gets slot 1 of the two-slot array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.container, 1);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        final FrameLayout container = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 0x2, a bit kept apart from the 0x1 bit that onChangeTabViewModel sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the only slot handled here; any other slot returns false.
                return onChangeTabViewModel((PlaceholderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabViewModel(PlaceholderViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 762 is the only variable id reported as set; any other id returns false.
        if (762 == variableId) {
            PlaceholderViewModel tabViewModel = (PlaceholderViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void refresh() {}

}
