/*
 * Inflates a detail-screen layout built on a coordinator layout. Its binding holds no variables
 * and computes nothing. The constructor maps twenty-one views that have ids, plus the root, passes
 * only the root CoordinatorLayout to the superclass and triggers one bind pass. invalidateAll sets
 * the single dirty bit and executeBindings clears it; no bind step writes to any view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public final class RestaurantDetailBinding extends CoordinatorLayoutBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Each id gets a slot from 1 to 21 in the array mapBindings builds, so the 22 passed to
        // mapBindings must stay one more than the largest index; adding a view means changing
        // both.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.noContentView, 1);
        viewIdMap.put(R.id.view_pager, 2);
        viewIdMap.put(R.id.resRatingBlurContainerRoot, 3);
        viewIdMap.put(R.id.resRatingBlurView, 4);
        viewIdMap.put(R.id.ratingParentLL, 5);
        viewIdMap.put(R.id.rateText, 6);
        viewIdMap.put(R.id.ratingBar, 7);
        viewIdMap.put(R.id.bottom_navigation_bar, 8);
        viewIdMap.put(R.id.bottom_navigation_bar_indicator, 9);
        viewIdMap.put(R.id.shimmerContainer, 10);
        viewIdMap.put(R.id.restaurantShimmerViewHeader, 11);
        viewIdMap.put(R.id.restaurantShimmerView, 12);
        viewIdMap.put(R.id.container_restaurant_detail, 13);
        viewIdMap.put(R.id.container_restaurant_call_fragment, 14);
        viewIdMap.put(R.id.emptySpaceView, 15);
        viewIdMap.put(R.id.bottomSheetView, 16);
        viewIdMap.put(R.id.statusBarSpace, 17);
        viewIdMap.put(R.id.bottomSheetHeader, 18);
        viewIdMap.put(R.id.arrowIcon, 19);
        viewIdMap.put(R.id.title, 20);
        viewIdMap.put(R.id.bottomSheetFragmentContainer, 21);
    }

    public RestaurantDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private RestaurantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of all the mapped views, only slot 0, the root, reaches the superclass.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // The single dirty bit stays set until the first executeBindings, so hasPendingBindings is
        // true until then.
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
        // Accepts every id, although no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire bind pass.
            this.dirtyFlags = 0;
        }
    }
}
