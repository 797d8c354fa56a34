/*
 * Abstract binding over a header LinearLayout, a ZTextView title and a footer LinearLayout. The
 * constructor stores the three views as passed and reserves one tracked-object slot. Subclasses
 * supply the RatingStreakViewModel setter.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RestaurantHeaderBinding2
extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public RatingStreakViewModel viewModel;
    public final LinearLayout headerContainer;
    public final ZTextView titleText;
    public final LinearLayout footerContainer;

    public RestaurantHeaderBinding2(Object object, View view, LinearLayout linearLayout, ZTextView zTextView, LinearLayout linearLayout2) {
        super(object, view, 1);
        this.headerContainer = linearLayout;
        this.titleText = zTextView;
        this.footerContainer = linearLayout2;
    }

    public abstract void setViewModel(RatingStreakViewModel var1);
}
