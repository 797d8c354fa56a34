/*
 * Binding for a layout that has only a frame layout at its root and no variables. The constructor
 * maps one slot, captures the frame and starts a first pass. executeBindings only clears the dirty
 * mask, so no pass ever changes a view.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleFrameBinding extends FrameBinding  {

    public long mDirtyFlags;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is called inline because only slot 0 is needed.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        mDirtyFlags = -1L;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Setting the bit makes hasPendingBindings return true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so a caller is never told a variable is unknown; the value is
        // ignored.
        return true;
    }
}
