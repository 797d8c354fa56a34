/*
 * Abstract binding for a restaurant screen built from a collapsing toolbar over a coordinator
 * layout, with a header carousel, a tab snippet, a video container, an overlay and back, share and
 * more icons. It only stores the views handed to its constructor and declares setViewModel for the
 * curated view model, which a concrete subclass implements.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.databinding.RestaurantCarouselBinding;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView;

public abstract class RestaurantTabBinding extends ViewDataBinding {

    public RestaurantCuratedViewModel viewModel;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * This is not a view but the binding of a nested layout, so the header's views are reached
     * through that binding.
     */
    public final RestaurantCarouselBinding headerBinding;

    public final CoordinatorLayout coordinator;

    public final View overlay;

    public final FrameLayout frame;

    public final BaseTabSnippetView tabSnippet;

    public final AppBarLayout appBar;

    public final ZTextView title;

    public final Container videoContainer;

    public final ZIconFontTextView backIcon;

    public final ZIconFontTextView shareIcon;

    public final Toolbar toolbar;

    public final ZIconFontTextView moreIcon;

    public RestaurantTabBinding(Object _bindingComponent, View _root,
                                CollapsingToolbarLayout collapsingToolbar,
                                RestaurantCarouselBinding headerBinding, CoordinatorLayout coordinator,
                                View overlay, FrameLayout frame, BaseTabSnippetView tabSnippet,
                                AppBarLayout appBar, ZTextView title, Container videoContainer,
                                ZIconFontTextView backIcon, ZIconFontTextView shareIcon, Toolbar toolbar,
                                ZIconFontTextView moreIcon) {
        // Two observable slots are reserved here, unlike the single-slot bindings alongside it, so
        // a subclass may observe two objects at once.
        super(_bindingComponent, _root, 2);
        this.collapsingToolbar = collapsingToolbar;
        this.headerBinding = headerBinding;
        this.coordinator = coordinator;
        this.overlay = overlay;
        this.frame = frame;
        this.tabSnippet = tabSnippet;
        this.appBar = appBar;
        this.title = title;
        this.videoContainer = videoContainer;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.moreIcon = moreIcon;
    }

    public abstract void setViewModel(RestaurantCuratedViewModel viewModel);
}
