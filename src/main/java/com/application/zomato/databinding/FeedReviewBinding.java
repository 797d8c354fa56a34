/*
 * Holds the header and review text snippet views of a feed review layout, along with the review
 * view model they show. Concrete subclasses implement setViewModel to store the model and refresh
 * those views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.BaseReviewViewModel;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public abstract class FeedReviewBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final FeedHeaderSnippet headerSnippet;
    @NonNull
    public final ReviewTextSnippetForList reviewSnippet;
    public BaseReviewViewModel viewModel;

    public FeedReviewBinding(Object component, View root, FeedHeaderSnippet feedHeaderSnippet, ReviewTextSnippetForList reviewTextSnippetForList) {
        // The final argument reserves one observable-field slot in the data binding base class for
        // change tracking.
        super(component, root, 1);
        this.headerSnippet = feedHeaderSnippet;
        this.reviewSnippet = reviewTextSnippetForList;
    }

    public abstract void setViewModel(BaseReviewViewModel baseReviewViewModel);
}
