/*
 * Binds the ribbon restaurant card layout without any variables: the views are only located, and
 * executeBindings just clears the dirty flag, so no model value is ever written to them.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public final class RibbonResCardBinding extends BaseViewBinding {
    /**
     * Registers three ids so mapBindings fills four slots, with index 0 being the root frame; the
     * views in slots 1 to 3 are not kept as fields here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ribbonNoteLayout, 1);
        sViewsWithIds.put(R.id.resCardType3, 2);
        sViewsWithIds.put(R.id.rightCircleIcon, 3);
    }

    public RibbonResCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private RibbonResCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view);
        ((FrameLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // A single flag bit marks pending work until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted, although none is stored.
        return true;
    }
}
