/*
 * Declares the binding base for the restaurant_photos_container layout. It keeps final references
 * to that layout's views, among them a non-swipeable pager with an overflow page indicator, a
 * recycler view, title, subtitle and tag texts, and left and right icon containers, plus a
 * RestaurantCarouselView view model. Concrete subclasses receive the views through the constructor
 * and implement setViewModel, and inflate builds one through the default binding component.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2;

public abstract class RestaurantCarouselBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;

    /**
     * Unlike the view fields this is neither final nor annotated, and it is null until a view
     * model is assigned.
     */
    public RestaurantCarouselView viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZRoundedImageView roundedImage;

    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final OverflowPagerIndicatorV2 pagerIndicator;

    @NonNull
    public final ZTextView tagText;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final IconFont leftIcon;

    @NonNull
    public final IconFont rightIcon;

    @NonNull
    public final NoSwipeViewPager pager;

    static {
        INITIAL_STATE = 0;
    }

    public RestaurantCarouselBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ZRoundedImageView roundedImage, ZTouchInterceptRecyclerView recyclerView, LinearLayout container, ZTextView subtitleText, ZTextView titleText, LinearLayout infoContainer, ImageView image, OverflowPagerIndicatorV2 pagerIndicator, ZTextView tagText, ConstraintLayout leftContainer, ConstraintLayout rightContainer, IconFont leftIcon, IconFont rightIcon, NoSwipeViewPager pager) {
        // The 1 reserves one observable local field for change tracking; each view is stored
        // exactly as passed, so callers must supply them in this parameter order.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.roundedImage = roundedImage;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.image = image;
        this.pagerIndicator = pagerIndicator;
        this.tagText = tagText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
    }

    public abstract void setViewModel(RestaurantCarouselView ViewModel);

    /** Inflates restaurant_photos_container, the layout this binding is generated for. */
    public static RestaurantCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root, which may
        // be null, only supplies layout parameters and the caller adds the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_photos_container, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
