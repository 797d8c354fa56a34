/*
 * Binds a layout whose only tracked view is a FrameLayout and passes it to ContainerBinding as
 * frameLayout. The layout has no variables or observed objects, so the only state is a dirty mask
 * that invalidateAll sets to 0x1 and executeBindings clears.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.databinding.ContainerBinding;

public final class FrameLayoutBindingImpl extends ContainerBinding {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FrameLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills a single slot, and slot 0 holds the FrameLayout passed up as
        // frameLayout.
        super(dataBindingComponent, root
                , (FrameLayout) ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null)[0]);

        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing anything, because no variables exist here.
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only resets the mask, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
