/*
 * Passes star-bar changes to the view model: each new rating is written to the rating item's
 * starCount and then handed to updateRating with the form's config, and returning true reports the
 * change as handled.
 */
package com.application.zomato.red.nitro.goldRating;

import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class RatingChangeListener implements ZStarRatingBar.OnRatingChangeListener {
    public final GoldRatingViewModel viewModel;
    public final RatingItemViewModel ratingItem;
    public final GoldFeedbackConfig config;

    public RatingChangeListener(GoldRatingViewModel viewModel, RatingItemViewModel ratingItem,
                                GoldFeedbackConfig config) {
        this.viewModel = viewModel;
        this.ratingItem = ratingItem;
        this.config = config;
    }

    @Override
    public final boolean onRatingChanged(int rating) {
        // starCount is set first because refreshReasonsVisibility, reached through updateRating,
        // reads it.
        ratingItem.starCount = rating;
        ratingItem.notifyPropertyChanged(141);
        viewModel.updateRating(rating, config);
        return true;
    }
}
