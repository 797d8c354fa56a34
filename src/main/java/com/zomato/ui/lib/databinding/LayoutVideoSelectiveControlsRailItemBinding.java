/*
 * Binding of a single root view with no fields or variables. invalidateAll marks one dirty bit and
 * requests a rebind; executeBindings clears the bit and applies nothing. The lock on this keeps
 * the long flag consistent across threads.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_video_selective_controls_rail_item: it has no variables and no bound views; the view that inflates the layout
 * fills it itself.
 */
public final class LayoutVideoSelectiveControlsRailItemBinding extends ViewDataBinding {

    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll, and becomes 0 once
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutVideoSelectiveControlsRailItemBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Tags the root with this binding, then marks a first pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
}
