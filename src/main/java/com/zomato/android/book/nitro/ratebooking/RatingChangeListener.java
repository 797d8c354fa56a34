/*
 * Reacts to a new star rating on the visited-rating item by rebuilding the feedback reason
 * checklist for that star count. It looks up the RatingDetails at the rating's position in the
 * booking details and turns its feedback reasons into CheckLabelItems. It re-checks reasons whose
 * text is already in the repository's feedback texts and refills the repository's rating ids to
 * match. The resulting ResponseCheckboxItem is placed on the view model's visited rating and
 * shown; with no reasons the section is hidden instead, and submit state is recomputed.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.text.TextUtils;

import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.models.RatingDetails;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import java.util.ArrayList;

public final class RatingChangeListener implements ZStarRatingBar.OnRatingChangeListener {
    public final RateBookingViewModel viewModel;
    public final RatingItemViewModel ratingItem;
    public RatingChangeListener(RateBookingViewModel viewModel, RatingItemViewModel ratingItem) {
        this.viewModel = viewModel;
        this.ratingItem = ratingItem;
    }

    @Override
    public boolean onRatingChanged(int rating) {
        // Tapping the current star count skips the rebuild and only re-sets starCount, since
        // starCount is updated after this comparison.
        if (rating != ratingItem.starCount) {
            // Ids are cleared first so those from the previous rating's reasons do not survive;
            // the loop below adds back only the reasons checked for the new rating.
            viewModel.repository.ratingIds.clear();
            ArrayList<FeedbackReasons> reasons = null;
            if(viewModel.repository.bookingDetails != null &&
                    viewModel.repository.bookingDetails.getVisitedRatingDetails() != null) {
                ArrayList<RatingDetails> ratings = viewModel.repository.bookingDetails.getVisitedRatingDetails().
                        getRatingDetailsArrayList();
                // Ratings are 1-based against a 0-based list: a rating of 3 reads index 2 and
                // needs at least three entries, otherwise reasons stays null and the section is
                // hidden.
                if (!ListUtils.isNullOrEmpty(ratings) && rating <= ratings.size()) {
                    RatingDetails details = ratings.get(rating - 1);
                    if (details != null) {
                        reasons = details.getFeedbackReasons();
                    }
                }
            }
            if(!ListUtils.isNullOrEmpty(reasons)) {
                boolean nonNormalReason = false;
                ArrayList<CheckLabelItem> items = new ArrayList<>(reasons.size());
                for (int i = 0; i < reasons.size(); i++) {
                    CheckLabelItem item = new CheckLabelItem();
                    item.title = reasons.get(i).getReasonDescription();
                    item.id = reasons.get(i).getReasonId();
                    // The selected flag mirrors whether the reason is of the normal type,
                    // independent of whether the item is checked.
                    item.selected = reasons.get(i).isReasonTypeNormal();
                    // mark reasons whose description is already among the feedback texts
                    boolean seen = false;
                    if(!ListUtils.isNullOrEmpty(viewModel.repository.feedbackTexts)) {
                        for (int j = 0; j < viewModel.repository.feedbackTexts.size(); j++) {
                            if (reasons.get(i).getReasonDescription().equals(viewModel.repository.feedbackTexts.get(j))) {
                                seen = true;
                                break;
                            }
                        }
                    }
                    if(seen) {
                        item.checked = true;
                        Integer reasonId = reasons.get(i).getReasonId();
                        ArrayList<Integer> ratingIds = viewModel.repository.ratingIds;
                        // The contains check stops a reason id being added twice, for example when
                        // two reasons share an id.
                        if (ratingIds != null && !ratingIds.contains(reasonId))
                            ratingIds.add(reasonId);
                        // Any re-checked reason of a non-normal type makes the checklist open
                        // expanded.
                        if(!reasons.get(i).isReasonTypeNormal())
                            nonNormalReason = true;
                    }
                    items.add(item);
                }
                String editMessage = "";
                if(viewModel.repository.bookingDetails != null &&
                        viewModel.repository.bookingDetails.getVisitedRatingDetails() != null) {
                    ArrayList<RatingDetails> details = viewModel.repository.bookingDetails.
                            getVisitedRatingDetails().getRatingDetailsArrayList();
                    if (!ListUtils.isNullOrEmpty(details) && rating<=details.size() &&
                            !TextUtils.isEmpty(details.get(rating - 1).getRatingFeedbackQuestion())) {
                        editMessage = details.get(rating - 1).getRatingFeedbackQuestion();
                    }
                }
                // Multiple selection is read only when the feedback question is non-empty, so a
                // rating without a question always yields a single-selection group.
                boolean multinested = false;
                if(viewModel.repository.bookingDetails != null &&
                        viewModel.repository.bookingDetails.getVisitedRatingDetails() != null) {
                    ArrayList<RatingDetails> details = viewModel.repository.bookingDetails.
                            getVisitedRatingDetails().getRatingDetailsArrayList();
                    if (!ListUtils.isNullOrEmpty(details) && rating<=details.size() &&
                            !TextUtils.isEmpty(details.get(rating - 1).getRatingFeedbackQuestion())) {
                        multinested = details.get(rating - 1).getMultipleSelection();
                    }
                }
                ResponseCheckboxItem checkbox =
                        new ResponseCheckboxItem<>(editMessage, items, multinested, null, false, null);
                checkbox.checkboxGroupListener = new ReasonCheckboxListener(viewModel, checkbox);
                // Each listener and subtitle assignment is followed by its own property
                // notification so observers pick up the new value.
                checkbox.notifyPropertyChanged(102);
                checkbox.checkboxAdapter = new ReasonToggleListener(viewModel, checkbox);
                checkbox.notifyPropertyChanged(292);
                checkbox.setSelected(false);
                String subTitleText = "";
                if(viewModel.repository.bookingDetails != null &&
                        viewModel.repository.bookingDetails.getVisitedRatingDetails() != null &&
                        !TextUtils.isEmpty(viewModel.repository.bookingDetails.getVisitedRatingDetails().getFeedbackPlaceholder()))
                    subTitleText = viewModel.repository.bookingDetails.getVisitedRatingDetails().getFeedbackPlaceholder();
                checkbox.subtitle = subTitleText;
                checkbox.notifyPropertyChanged(467);
                // Expansion follows nonNormalReason from the loop; with no re-checked non-normal
                // reason the checklist starts collapsed.
                checkbox.setExpanded(nonNormalReason);
                viewModel.visitedRating.checkboxItem = checkbox;
                viewModel.visitedRating.notifyPropertyChanged(486);
                viewModel.visitedRating.selected = true;
                viewModel.visitedRating.notifyPropertyChanged(602);
            }
            else {
                // No reasons for this rating: the visited rating is marked unselected, and its
                // previous checkbox item is left assigned.
                viewModel.visitedRating.selected = false;
                viewModel.visitedRating.notifyPropertyChanged(602);
            }
            viewModel.notifyPropertyChanged(454);
            // Runs after the ids and checklist are rebuilt, so submit state reflects the new
            // rating's selections.
            RateBookingViewModel.updateSubmitState(viewModel);
        }
        ratingItem.starCount = rating;
        ratingItem.notifyPropertyChanged(141);
        // Returns true whether or not the rating changed.
        return true;
    }
}
