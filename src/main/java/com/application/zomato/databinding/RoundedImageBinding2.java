/*
 * Binds a layout whose only view is a ZRoundedImageView and hands it to RoundedImageBinding as
 * roundedImage. No variables are bound, so each pass just clears the pending flag.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class RoundedImageBinding2 extends RoundedImageBinding {

    public long mDirtyFlags;

    public RoundedImageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (ZRoundedImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.roundedImage.setTag(null);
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
            // Setting the single bit marks a pass as due; executeBindings has nothing else to
            // update.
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
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

}
