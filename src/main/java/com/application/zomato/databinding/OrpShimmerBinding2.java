/*
 * Binds a static shimmer placeholder with title, subtitle and location shimmer views and no
 * variables, so its binding pass only clears the dirty state. A single bit in dirtyFlags, set by
 * invalidateAll, is all the pending work it tracks.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class OrpShimmerBinding2 extends PlainViewBinding {
    
    /**
     * Gives the three shimmer views slots 1 to 3 of the four-slot array; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;
    
    static {
        VIEW_ID_MAP = new SparseIntArray();
        OrpShimmerBinding2.VIEW_ID_MAP.put(R.id.orp_shimmer_title, 1);
        OrpShimmerBinding2.VIEW_ID_MAP.put(R.id.orp_shimmer_subtitle, 2);
        OrpShimmerBinding2.VIEW_ID_MAP.put(R.id.orp_shimmer_location, 3);
    }
    
    public OrpShimmerBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view);
        // Starts fully dirty until invalidateAll below sets just bit 1, which the first
        // executeBindings clears.
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, OrpShimmerBinding2.VIEW_ID_MAP);
        final ShimmerChildView locationView = (ShimmerChildView) mapBindings[3];
        final ShimmerChildView subtitleView = (ShimmerChildView) mapBindings[2];
        final ShimmerChildView titleView = (ShimmerChildView) mapBindings[1];
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
