/*
 * Abstract binding base for a layout whose single view is a review text snippet, bound to a
 * RestaurantReviewViewModel that subclasses set through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantReviewViewModel;

public abstract class ReviewSnippetBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ReviewTextSnippetForList snippet;
    public RestaurantReviewViewModel mViewModel;

    public ReviewSnippetBinding(Object _bindingComponent, View _root, ReviewTextSnippetForList snippet) {
        // One local field slot is kept, for registering the review view model.
        super(_bindingComponent, _root, 1);
        this.snippet = snippet;
    }

    public abstract void setViewModel(RestaurantReviewViewModel viewModel);
}
