/*
 * Binds a static shimmer layout: a root LinearLayout with title, subtitle and info placeholders
 * that are looked up by id but kept in no field. No variables or observed fields exist, so the
 * dirty flag only records that a rebind was requested, and executeBindings does nothing but clear
 * it.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class OrpShimmerBinding4 extends PlainViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three shimmer view ids to slots 1 to 3; slot 0 is the root LinearLayout, hence the
     * 4 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.orp_shimmer_title, 1);
        sViewsWithIds.put(R.id.orp_shimmer_subtitle, 2);
        sViewsWithIds.put(R.id.orp_shimmer_info, 3);
    }

    public OrpShimmerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrpShimmerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The shimmer views have no field in the base binding; they are only type-checked
        ShimmerChildView infoShimmer = (ShimmerChildView) bindings[3];
        ShimmerChildView subtitleShimmer = (ShimmerChildView) bindings[2];
        ShimmerChildView titleShimmer = (ShimmerChildView) bindings[1];
        // -1 lasts only until invalidateAll, at the end of the constructor, replaces it with 1.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set without anything being stored, since the layout has
        // nothing to bind.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass only clears the flag, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
