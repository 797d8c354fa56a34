/*
 * Binds the home screen layout, which has no variables of its own. It maps 22 views and two
 * included layout bindings, then forwards execution, pending checks, invalidation and the
 * lifecycle owner to the two included bindings. Its own dirty flags only record an invalidation or
 * a change reported by an included binding. executeBindings clears them and then runs both
 * included bindings right away.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.home.ItemCountView;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class HomeLayoutBinding
extends ActivityHomeBinding {
    /**
     * Sizes the array from mapBindings at 22 slots. The entries below place the included layout
     * bindings at slots 4 and 3, which the constructor casts to their binding types.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Gives slots 2 and 5 to 21 by view id. Slot 0 is the root DrawerLayout, slot 1 is a
     * RelativeLayout, and slots 3 and 4 hold the included bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a change reported by the floating video binding, bit 2 one from the
     * full-screen one, and bit 4 an invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_floating_video_full"}, new int[]{4}, new int[]{R.layout.layout_floating_video_full});
        sIncludes.setIncludes(1, new String[]{"layout_floating_vidoe"}, new int[]{3}, new int[]{R.layout.layout_floating_vidoe});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_toggle_container, 2);
        sViewsWithIds.put(R.id.full_container, 5);
        sViewsWithIds.put(R.id.status_bar_dummy, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.aerobar_container, 8);
        sViewsWithIds.put(R.id.floating_view_container, 9);
        sViewsWithIds.put(R.id.bottom_navigation_bar_container, 10);
        sViewsWithIds.put(R.id.bottomNavigationBarSeparator, 11);
        sViewsWithIds.put(R.id.bg_view, 12);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 13);
        sViewsWithIds.put(R.id.bottom_navigation_bar_indicator, 14);
        sViewsWithIds.put(R.id.trailingImageView, 15);
        sViewsWithIds.put(R.id.ncv_container, 16);
        sViewsWithIds.put(R.id.location_snippet_container, 17);
        sViewsWithIds.put(R.id.shimmerView, 18);
        sViewsWithIds.put(R.id.overlay, 19);
        sViewsWithIds.put(R.id.drawer_container, 20);
        sViewsWithIds.put(R.id.item_count_view, 21);
    }

    public HomeLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 22 slots match the highest index, 21, that the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Each cast must match the object at its slot. A mismatch throws ClassCastException when
        // the binding is built.
        super(dataBindingComponent, view, (BottomNavigationBar)objectArray[13], (ConstraintLayout)objectArray[10],
                (BottomNavigationBarIndicator)objectArray[14], (FrameLayout)objectArray[20], (DrawerLayout)objectArray[0],
                (LayoutFloatingVidoeBinding)objectArray[3], (LayoutFloatingVideoFullBinding)objectArray[4],
                (FrameLayout)objectArray[9], (View)objectArray[2],
                (FrameLayout)objectArray[17], (LinearLayout)objectArray[16], (NitroOverlay)objectArray[19], (ShimmerView)objectArray[18], (View)objectArray[6],
                (ZImageView)objectArray[15], (HomeViewPager)objectArray[7], (ItemCountView)objectArray[21]);
        this.drawerLayout.setTag(null);
        // Ties each included binding to this one, so its rebind requests go through this binding.
        this.setContainedBinding(this.floatingVideoBinding);
        this.setContainedBinding(this.floatingVideoFullBinding);
        ((RelativeLayout)objectArray[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because there is nothing of this binding's
            // own to push. Every pass just runs the two included bindings.
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs any pending bindings of the included binding inside this pass,
        // rather than on its own later schedule.
        ViewDataBinding.executeBindingsOn(this.floatingVideoBinding);
        ViewDataBinding.executeBindingsOn(this.floatingVideoFullBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first. Then each included binding is asked, outside
        // the lock, and any one of them can make the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.floatingVideoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.floatingVideoFullBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4, then invalidates both included bindings so they rebind as well.
            // requestRebind comes last, after all three are flagged.
            this.mDirtyFlags = 4L;
        }
        this.floatingVideoBinding.invalidateAll();
        this.floatingVideoFullBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Slot 0 is treated as the floating video binding and sets bit 1. Slot 1 is treated as the
        // full-screen binding and sets bit 2. Only property id 0 counts, and anything else returns
        // false.
        boolean bl = false;
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            object = (LayoutFloatingVideoFullBinding)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    bl = true;
                }
            }
            return bl;
        }
        object = (LayoutFloatingVidoeBinding)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the parent first and then to both included bindings, so all three
        // observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.floatingVideoBinding.setLifecycleOwner(lifecycleOwner);
        this.floatingVideoFullBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Returns true for every id and stores nothing, since this binding has no variables.
        return true;
    }
}
