/*
 * Inflates a placeholder layout that binds no data. The constructor maps seven views that have
 * ids, plus the root, and passes the shimmer views to the superclass. Nothing is ever computed.
 * invalidateAll only raises a flag and requests a rebind, and executeBindings just clears it, so
 * hasPendingBindings reports true from construction until the first bind pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class OrpShimmerBinding extends ShimmerItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Indices 1 to 7 fill slots in the 8-element array that mapBindings returns; slot 0 is the
        // root LinearLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.orp_shimmer_header, 1);
        viewIdMap.put(R.id.orp_shimmer_header_separator, 2);
        viewIdMap.put(R.id.orp_shimmer_title, 3);
        viewIdMap.put(R.id.orp_shimmer_subtitle, 4);
        viewIdMap.put(R.id.orp_shimmer_location, 5);
        viewIdMap.put(R.id.orp_shimmer_info, 6);
        viewIdMap.put(R.id.orp_shimmer_separator, 7);
    }

    public OrpShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private OrpShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShimmerChildView) bindings[1], (ShimmerChildView) bindings[2], (ShimmerChildView) bindings[6], (ShimmerChildView) bindings[5], (ShimmerChildView) bindings[7], (ShimmerChildView) bindings[4]);
        // Set here instead of at the declaration; the invalidateAll call below replaces it with 1
        // anyway.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is reported as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; it is what stops hasPendingBindings from
            // reporting work forever.
            this.dirtyFlags = 0;
        }
    }
}
