/*
 * Implements the location-search binding by finding the layout's views once and passing them to
 * the base class. The static sViewsWithIds table maps each view id to a slot in the array built by
 * mapBindings. The constructor then casts those slots into the base constructor's parameter order.
 * The layout has no variables and no observed fields, so the dirty-flag methods only track whether
 * a bind is still pending.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root view, which the base class receives as parentLayout. The ids listed
     * here fill slots 1 to 12, so mapBindings is asked for 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(R.id.dimBackgroundContainer, 3);
        sViewsWithIds.put(R.id.dimBackground, 4);
        sViewsWithIds.put(R.id.crossButtonContainer, 5);
        sViewsWithIds.put(R.id.crossButton, 6);
        sViewsWithIds.put(R.id.bottomsheet_container, 7);
        sViewsWithIds.put(R.id.select_location_container, 8);
        sViewsWithIds.put(R.id.add_address_container, 9);
        sViewsWithIds.put(R.id.save_address_container, 10);
        sViewsWithIds.put(R.id.change_location_container, 11);
        sViewsWithIds.put(R.id.mapless_save_address_container, 12);
    }

    /**
     * All bits start set, so a bind already counts as pending before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (FrameLayout) bindings[7], (FrameLayout) bindings[11], (ConstraintLayout) bindings[1], (ZIconFontTextView) bindings[6], (FrameLayout) bindings[5], (View) bindings[4], (FrameLayout) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[12], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[10], (FrameLayout) bindings[8]);
        // Clears the plain tag that marked the root for mapping. setRootTag then attaches this
        // binding to root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which clears the flag. Until that runs,
        // hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as set but stores nothing, because the layout defines no variables
        // to hold.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observed field exists to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag, because there are no binding expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }
}
