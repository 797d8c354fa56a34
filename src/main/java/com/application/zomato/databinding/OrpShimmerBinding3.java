/*
 * Holds the four shimmer placeholder views of a layout with a LinearLayout root; nothing is bound
 * to data. viewIndexMap places the title, subtitle, location and info views in slots 1 to 4 of the
 * five that mapBindings fills, and the constructor passes them to the base class. executeBindings
 * only clears dirtyFlags, which invalidateAll sets to 0x1.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class OrpShimmerBinding3 extends MultiViewBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.orp_shimmer_title, 1);
        viewIndexMap.put(R.id.orp_shimmer_subtitle, 2);
        viewIndexMap.put(R.id.orp_shimmer_location, 3);
        viewIndexMap.put(R.id.orp_shimmer_info, 4);
    }

    public long dirtyFlags = -1;

    public OrpShimmerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private OrpShimmerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in reverse slot order: info (4), location (3), subtitle
        // (2), then title (1).
        super(bindingComponent, root,
                ((ShimmerChildView) bindings[4]),
                ((ShimmerChildView) bindings[3]),
                ((ShimmerChildView) bindings[2]),
                ((ShimmerChildView) bindings[1]));
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No variables exist, so a pass has nothing to apply beyond clearing the pending state
        // that hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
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
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change events, so this always reports no rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return true;
    }
}
