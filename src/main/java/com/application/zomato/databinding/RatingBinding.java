/*
 * Abstract binding base for a rating row that keeps a ZRatingView, a title ZTextView and a
 * container LinearLayout, passes 1 as its observable-field count, and leaves setViewModel to
 * subclasses, with the model held in mViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramViewModel;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int INVALID_ID;

    public final LinearLayout containerLayout;
    public final ZRatingView ratingView;
    public final ZTextView titleView;
    public ResRatingHistogramViewModel mViewModel;

    public RatingBinding(final Object o, final View view, final ZRatingView ratingView, final ZTextView titleView, final LinearLayout containerLayout) {
        super(o, view, 1);
        this.ratingView = ratingView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(final ResRatingHistogramViewModel viewModel);

    static {
        // INVALID_ID is fixed at 0 when the class loads.
        INVALID_ID = 0;
    }
}
