/*
 * Declares the views and ReviewHighlightsViewModel field of a rating snippet layout; a concrete
 * subclass implements setViewModel and fills the views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightsViewModel;
import com.zomato.ui.android.customViewGroups.WeightedLinearLayout;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class RatingSnippetBinding5 extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int ROOT_TAG;
    @Nullable
    public ReviewHighlightsViewModel viewModel;
    @NonNull
    public final WeightedLinearLayout ratingContainer;
    @NonNull
    public final IconFont ratingIcon;
    @NonNull
    public final ZRatingView ratingView;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        ROOT_TAG = 0;
    }

    public RatingSnippetBinding5(@Nullable Object obj, View view, WeightedLinearLayout weightedLinearLayout, IconFont iconFont, ZRatingView zRatingView, RelativeLayout relativeLayout) {
        // The last argument reserves one local observable slot for the subclass to register into.
        super(obj, view, 1);
        this.ratingContainer = weightedLinearLayout;
        this.ratingIcon = iconFont;
        this.ratingView = zRatingView;
        this.rootLayout = relativeLayout;
    }

    /**
     * Implemented by the concrete subclass, which stores the model in viewModel.
     */
    public abstract void setViewModel(@Nullable ReviewHighlightsViewModel reviewHighlightsViewModel);
}
