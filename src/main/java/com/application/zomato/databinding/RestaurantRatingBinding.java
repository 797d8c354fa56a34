/*
 * Declares the view fields and the view model field for a restaurant rating layout with a star
 * rating bar and two buttons; subclasses implement setViewModel to bind the model.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RestaurantRatingViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public abstract class RestaurantRatingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ZButton firstButton;
    public final ZStarRatingBar ratingBar;
    public final ZButton secondButton;

    public RestaurantRatingViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public RestaurantRatingBinding(Object obj, View view, ZStarRatingBar zStarRatingBar, ZButton zButton, ZButton zButton2) {
        // 1 is the number of observable fields the binding can register.
        super(obj, view, 1);
        this.ratingBar = zStarRatingBar;
        this.firstButton = zButton;
        this.secondButton = zButton2;
    }

    public abstract void setViewModel(RestaurantRatingViewModel viewModel);
}
