/*
 * Holds direct, typed references to the home screen's views so callers can use them without
 * looking them up. A generated subclass passes the views to the constructor, which only stores
 * each one in a final field. The bottom bar, its container and indicator, the drawer, the pager,
 * the overlay, the shimmer and several containers are plain view fields. The two floating-video
 * layouts arrive as their own nested bindings.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.home.ItemCountView;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Base binding of activity_home (the home screen). The two included floating-video layouts use
 * the two observed-field slots.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final BottomNavigationBar bottomNavigationBar;
    public final ConstraintLayout bottomNavigationBarContainer;
    public final BottomNavigationBarIndicator bottomNavigationBarIndicator;
    public final FrameLayout drawerContainer;
    public final DrawerLayout drawerLayout;
    /**
     * A nested binding of an included layout; its views are reached through it rather than through
     * fields of this class.
     */
    public final LayoutFloatingVidoeBinding floatingVideoBinding;
    public final LayoutFloatingVideoFullBinding floatingVideoFullBinding;
    public final FrameLayout floatingViewContainer;
    public final View goldToggleContainer;
    public final ItemCountView itemCountView;
    public final FrameLayout locationSnippetContainer;
    public final LinearLayout ncvContainer;
    public final NitroOverlay overlay;
    public final ShimmerView shimmerView;
    public final View statusBarDummy;
    public final ZImageView trailingImageView;
    public final HomeViewPager viewPager;

    /**
     * Parameter order does not follow field order, because itemCountView comes last, after
     * viewPager. A subclass must pass arguments by this signature: swapping two same-typed
     * arguments, such as the FrameLayout containers or the two View fields, still compiles and
     * wires the wrong view.
     */
    protected ActivityHomeBinding(Object bindingComponent, View root, BottomNavigationBar bottomNavigationBar,
                                  ConstraintLayout bottomNavigationBarContainer,
                                  BottomNavigationBarIndicator bottomNavigationBarIndicator, FrameLayout drawerContainer,
                                  DrawerLayout drawerLayout, LayoutFloatingVidoeBinding floatingVideoBinding,
                                  LayoutFloatingVideoFullBinding floatingVideoFullBinding, FrameLayout floatingViewContainer,
                                  View goldToggleContainer, FrameLayout locationSnippetContainer, LinearLayout ncvContainer,
                                  NitroOverlay overlay, ShimmerView shimmerView, View statusBarDummy,
                                  ZImageView trailingImageView, HomeViewPager viewPager, ItemCountView itemCountView) {
        // The 2 sizes the base class's table of observed-field listeners, so any registration on
        // this binding must use slot 0 or 1; a higher slot falls outside the table.
        super(bindingComponent, root, 2);
        this.bottomNavigationBar = bottomNavigationBar;
        this.bottomNavigationBarContainer = bottomNavigationBarContainer;
        this.bottomNavigationBarIndicator = bottomNavigationBarIndicator;
        this.drawerContainer = drawerContainer;
        this.drawerLayout = drawerLayout;
        this.floatingVideoBinding = floatingVideoBinding;
        this.floatingVideoFullBinding = floatingVideoFullBinding;
        this.floatingViewContainer = floatingViewContainer;
        this.goldToggleContainer = goldToggleContainer;
        // Taken from the last constructor parameter, even though it is stored here between the
        // gold toggle and the location container.
        this.itemCountView = itemCountView;
        this.locationSnippetContainer = locationSnippetContainer;
        this.ncvContainer = ncvContainer;
        this.overlay = overlay;
        this.shimmerView = shimmerView;
        this.statusBarDummy = statusBarDummy;
        this.trailingImageView = trailingImageView;
        this.viewPager = viewPager;
    }
}
