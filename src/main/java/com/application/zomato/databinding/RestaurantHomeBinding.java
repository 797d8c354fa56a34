/*
 * Declares the views of a restaurant page layout for a concrete binding to use. They are the app
 * bar, toolbar, title text, back, share and menu icons, content and overlay frames, page and video
 * containers, shimmer, empty-state view and divider, plus an included carousel binding. Nothing is
 * bound here; the view model arrives through the abstract setViewModel and is kept in viewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public abstract class RestaurantHomeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    /**
     * Binding of an included layout from the shared UI module, so its views are reached through
     * this object rather than directly.
     */
    public final com.zomato.ui.android.databinding.RestaurantCarouselBinding contentBinding;
    public final CoordinatorLayout coordinator;
    public final ZIconFontTextView backIcon;
    public final View divider;
    public final ZIconFontTextView menuIcon;
    public final FrameLayout overlayFrame;
    public final Container pageContainer;
    public final ZTextView titleText;
    public final ZIconFontTextView shareIcon;
    public final Container videoContainer;
    public final NoContentView noContent;
    public final Toolbar toolbar;
    public final ShimmerView shimmer;
    /**
     * Not final, so the concrete binding can replace it on each setViewModel call.
     */
    public RestaurantCuratedViewModel viewModel;

    public RestaurantHomeBinding(Object obj, View view, Container pageContainer, FrameLayout contentFrame, com.zomato.ui.android.databinding.RestaurantCarouselBinding contentBinding, CoordinatorLayout coordinator, View divider, Container videoContainer, FrameLayout overlayFrame, NoContentView noContent, AppBarLayout appBar, ZTextView titleText, ShimmerView shimmer, ZIconFontTextView backIcon, ZIconFontTextView shareIcon, Toolbar toolbar, ZIconFontTextView menuIcon) {
        // Reserves two observable local slots for the concrete binding.
        super(obj, view, 2);
        this.pageContainer = pageContainer;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
        this.coordinator = coordinator;
        this.divider = divider;
        this.videoContainer = videoContainer;
        this.overlayFrame = overlayFrame;
        this.noContent = noContent;
        this.appBar = appBar;
        this.titleText = titleText;
        this.shimmer = shimmer;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
    }

    public abstract void setViewModel(RestaurantCuratedViewModel restaurantCuratedViewModel);
}
