/*
 * Binds a review row and adds two things the plain data binding lacks. The header gets an overflow
 * listener only when the row's userId matches UserPrefsHelper.getUid2(). The tag pills send their
 * taps through ReviewInteractionListener to interactions. The four-argument constructor chains to
 * the three-argument one and then stores interactions; used alone, the three-argument one leaves
 * interactions null, and tag taps then reach nothing.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener;
import com.application.zomato.databinding.FeedReviewBinding;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel;
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class ReviewItemViewHolder extends BindingViewHolder {
    public static final int VIEW_TYPE = 0;
    public final int userId;
    public DeprecatedInteractions interactions;

    public ReviewItemViewHolder(ViewDataBinding binding, BaseReviewViewModel viewModel, DeprecatedInteractions interactions, int userId) {
        this(binding, viewModel, userId);
        this.interactions = interactions;
    }

    public ReviewItemViewHolder(ViewDataBinding binding, BaseReviewViewModel viewModel, int userId) {
        super(binding, viewModel);
        this.userId = userId;
    }

    @Override
    public void setData(Object item) {
        final FeedReviewItemRvData reviewItem = (FeedReviewItemRvData) item;
        // super binds first, so the view model already holds the new item when the header and
        // pills are set up.
        super.setData(reviewItem);
        // A layout with any other binding class gets only the plain binding, with no overflow
        // listener and no tag pills.
        if (binding instanceof FeedReviewBinding) {
            final FeedReviewBinding reviewBinding = (FeedReviewBinding) binding;

            final FeedHeaderSnippet headerSnippet = reviewBinding.headerSnippet;
            // userId is final for each holder, so this check gives the same answer on every bind
            // of that holder.
            if (userId == UserPrefsHelper.getUid2()) {
                headerSnippet.setOverflowButtonClickListener(new ClickActionListener(this, 10, reviewItem));
            }

            ReviewTagPillBinder.bindTagPills(reviewBinding.reviewSnippet, reviewItem.review, new ReviewInteractionListener(this, reviewItem));
        }
    }

}
