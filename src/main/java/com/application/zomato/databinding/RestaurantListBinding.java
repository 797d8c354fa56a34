/*
 * Binds a restaurant list layout that has no variables and no observed fields. It maps nine views
 * into the parent binding's fields, and its dirty flags only track whether an invalidation is
 * pending. executeBindings just clears the flags, so hasPendingBindings turns false after the
 * first pass and stays false until the next invalidateAll.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class RestaurantListBinding
extends RestaurantKnowMoreFragmentBinding {
    /**
     * Slots 2 to 8 are found by view id. The root FrameLayout in slot 0 and the AppBarLayout in
     * slot 1 are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.contentContainer, 2);
        VIEW_ID_MAP.put(R.id.restaurantRecyclerView, 3);
        VIEW_ID_MAP.put(R.id.btnBottom, 4);
        VIEW_ID_MAP.put(R.id.noContentView, 5);
        VIEW_ID_MAP.put(R.id.shimmerContainer, 6);
        VIEW_ID_MAP.put(R.id.restaurantShimmerViewHeader, 7);
        VIEW_ID_MAP.put(R.id.restaurantShimmerView, 8);
    }

    public RestaurantListBinding(DataBindingComponent dataBindingComponent, View view) {
        // The nine slots match the highest index, 8, that the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, VIEW_ID_MAP));
    }

    private RestaurantListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the object at its slot. A mismatch throws ClassCastException when
        // the binding is built.
        super(dataBindingComponent, view, (ZButton)bindings[4], (CoordinatorLayout)bindings[2], (AppBarLayout)bindings[1], (NoContentView)bindings[5], (Container)bindings[3], (LinearLayout)bindings[6]);
        ZButton btnBottom = (ZButton)bindings[4];
        CoordinatorLayout contentContainer = (CoordinatorLayout)bindings[2];
        AppBarLayout appBarLayout = (AppBarLayout)bindings[1];
        NoContentView noContentView = (NoContentView)bindings[5];
        Container restaurantRecyclerView = (Container)bindings[3];
        ShimmerView restaurantShimmerView = (ShimmerView)bindings[8];
        ShimmerView restaurantShimmerViewHeader = (ShimmerView)bindings[7];
        this.appBarLayout.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Sets flag 1 and requests a rebind, and the pass that follows clears the flag again.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no values to push, so a pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Nothing is registered as observed, so every change report is ignored and no rebind
        // follows.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Accepts any id and drops the value, since there are no variables to hold it.
        return true;
    }
}
