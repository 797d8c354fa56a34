package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * Views of fragment_restaurant_know_more: the app bar with the collapsing header, the list
 * (container), its shimmer placeholder, the empty state and the bottom button. The layout binds
 * no variable.
 */
public abstract class RestaurantKnowMoreFragmentBinding extends ViewDataBinding {
    public final ZButton btnBottom;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBarLayout;
    public final NoContentView noContentView;
    public final Container container;
    public final LinearLayout shimmerContainer;

    public RestaurantKnowMoreFragmentBinding(Object bindingComponent, View root, ZButton btnBottom, CoordinatorLayout coordinator,
            AppBarLayout appBarLayout, NoContentView noContentView, Container container, LinearLayout shimmerContainer) {
        super(bindingComponent, root, 0);
        this.btnBottom = btnBottom;
        this.coordinator = coordinator;
        this.appBarLayout = appBarLayout;
        this.noContentView = noContentView;
        this.container = container;
        this.shimmerContainer = shimmerContainer;
    }
}
