/*
 * Binds a layout whose root is a single NitroTextView and passes only the root to
 * PlainViewBinding. No variables or observed fields are bound, so each pass just clears the
 * pending flag.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class NitroTextBinding extends PlainViewBinding {

    public long mDirtyFlags;

    public NitroTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, because the root is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private NitroTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((NitroTextView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and none is stored.
            return variableSet;
    }

}
