/*
 * Concrete binding for the single-FrameLayout container. It holds no variables and writes nothing
 * to the view, so its dirty-flag bookkeeping only records that a rebind is pending until
 * executeBindings clears it.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContainerBindingImpl extends ContainerBinding  {
    public long mDirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps one view from the root; index 0 is the FrameLayout itself, which the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any non-zero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and ignores the value passed.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
