/*
 * Concrete separator binding with no variables or bound expressions. Its only state is a pending
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class SeparatorBindingImpl extends SeparatorBinding  {
    public long mDirtyFlags = -1L;

    public SeparatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One mapped view: index 0 is the root, which is the separator itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SeparatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NitroZSeparator) bindings[0]
            );
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it keeps hasPendingBindings true until the next bind.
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
        // No slots are registered, so no field change is ever reported.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
