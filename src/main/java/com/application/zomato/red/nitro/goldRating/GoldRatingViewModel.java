/*
 * Drives the gold rating form. It owns the repository, starts the details fetch when constructed,
 * and turns the repository callbacks into bindable state: loading, error, the rating item with its
 * reason checkboxes, and the submit and retry listeners. Rating changes come back through
 * RatingChangeListener into updateRating, reason toggles through ReasonCheckListener into
 * refreshReasonsVisibility, and submit through SubmitClickListener. onDestroy cuts the links that
 * network callbacks use to reach the screen.
 */
package com.application.zomato.red.nitro.goldRating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.application.zomato.red.unrated.GoldFeedbackReason;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class GoldRatingViewModel extends ViewModel {
    public GoldRatingRepository repository;

    public ViewModelListener listener;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener submitClickListener;

    public boolean hasError;
    public boolean isLoading;
    public boolean isSubmitting;
    public boolean showReasons;

    public int selectedRating = 0;

    /**
     * Null until showData runs; updateRating and refreshReasonsVisibility dereference it, so they
     * may only run after data has loaded.
     */
    public RatingItemViewModel ratingItem;

    public GoldRatingViewModel(ViewModelListener listener, Bundle arguments) {
        this.listener = listener;
        // This anonymous listener is how the repository and both network callbacks update the view
        // model; it exists before fetchDetails is called, so the first showLoading or showError
        // has a target.
        repository = new GoldRatingRepository(arguments, new GoldRatingRepository.RepositoryListener() {
            @Override
            public void showLoading() {
                hasError = false;
                notifyPropertyChanged(591);
                isLoading = true;
                notifyPropertyChanged(199);
            }

            @Override
            public void showData() {
                isLoading = false;
                notifyPropertyChanged(199);
                hasError = false;
                notifyPropertyChanged(591);

                // config is non-null here, because fetchDetails only enqueues the request after
                // finding one; it is dereferenced below without a check.
                final GoldFeedbackConfig config = repository.config;

                final GoldFeedbackDetails details = repository.feedbackDetails;

                // Each text falls back to an empty string when details is missing or that field is
                // empty.
                String pageTitle = "", pageBody = "", ratingHint = "";
                if (details != null && !TextUtils.isEmpty(details.reviewTitle)) {
                    pageTitle = details.reviewTitle;
                }
                if (details != null && !TextUtils.isEmpty(details.getDisplayText())) {
                    pageBody = details.getDisplayText();
                }
                if (details != null && !TextUtils.isEmpty(details.getFeedbackText())) {
                    ratingHint = details.getFeedbackText();
                }

                final RatingItemViewModel ratingItem = new RatingItemViewModel(pageTitle, pageBody, false);
                ratingItem.starWidth = 8;
                ratingItem.notifyPropertyChanged(485);
                // Star changes go to RatingChangeListener, which sets starCount and then calls
                // updateRating.
                ratingItem.ratingBarListener = new RatingChangeListener(GoldRatingViewModel.this, ratingItem, config);
                ratingItem.notifyPropertyChanged(142);
                ratingItem.text = ratingHint;
                ratingItem.notifyPropertyChanged(636);

                String reasonTitle = "";
                if (details != null && !TextUtils.isEmpty(details.getWhatWentWrong())) {
                    reasonTitle = details.getWhatWentWrong();
                }

                ArrayList<CheckLabelItem> reasonList;

                ArrayList<GoldFeedbackReason> reasons = details != null ? details.getGoldFeedbackReasons() : null;

                if (!ListUtils.isNullOrEmpty(reasons)) {
                    reasonList = new ArrayList<>(reasons.size());
                    for (int i = 0; i < reasons.size(); i++) {
                        CheckLabelItem item = new CheckLabelItem();
                        item.title = reasons.get(i).getFeedbackText();
                        item.id = reasons.get(i).getFeedbackId();
                        // Every reason starts selected except those of type other;
                        // ReasonCheckListener reads this flag, not the check state, to decide
                        // whether to expand or collapse the reason item.
                        item.selected = !reasons.get(i).isTypeOther();
                        reasonList.add(item);
                    }
                } else {
                    // With no reasons the reason view is still built, only without checkboxes.
                    reasonList = new ArrayList<>(0);
                }
                final ResponseCheckboxItem reasonView = new ResponseCheckboxItem(reasonTitle, reasonList, true, null, false, null);
                reasonView.checkboxGroupListener = new ReasonCheckListener(GoldRatingViewModel.this, reasonView);
                reasonView.notifyPropertyChanged(102);
                reasonView.setSelected(false);
                reasonView.subtitle = ResourceHelper.getString(R.string.app_enter_your_reason_here);
                reasonView.notifyPropertyChanged(467);
                ratingItem.checkboxItem = reasonView;
                ratingItem.notifyPropertyChanged(486);
                // The prefilled rating seeds starCount and is then passed to updateRating, so a
                // prefilled rating of 1 to 3 marks the item selected straight away.
                int preFilledRatingCount = config.getPreFilledRating();
                ratingItem.starCount = preFilledRatingCount;
                ratingItem.notifyPropertyChanged(141);
                // Visibility of the rating view: 0 shows it, 8 hides it
                if (config.getShowRatingView()) {
                    ratingItem.starHeight = 0;
                    ratingItem.notifyPropertyChanged(465);
                } else {
                    ratingItem.starHeight = 8;
                    ratingItem.notifyPropertyChanged(465);
                }

                // The field must be set before updateRating, which works on this.ratingItem rather
                // than on the local variable.
                GoldRatingViewModel.this.ratingItem = ratingItem;
                notifyPropertyChanged(454);

                updateRating(preFilledRatingCount, config);

                // The submit listener is created only once data has loaded; SubmitClickListener
                // reads config and ratingItem, and both are set by then.
                submitClickListener = new SubmitClickListener(GoldRatingViewModel.this);
                notifyPropertyChanged(656);
            }

            @Override
            public void showError() {
                isLoading = false;
                notifyPropertyChanged(199);
                selectedRating = 1;
                notifyPropertyChanged(369);
                hasError = true;
                notifyPropertyChanged(591);
            }

            @Override
            public void showFetchError() {
                isLoading = false;
                notifyPropertyChanged(199);
                hasError = true;
                notifyPropertyChanged(591);
            }

            @Override
            public ViewModelListener getListener() {
                return GoldRatingViewModel.this.listener;
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // The fetch starts during construction; the retry listener repeats the whole fetch,
        // including the checks for arguments and config.
        repository.fetchDetails();
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repository.fetchDetails();
            }
        };
        notifyPropertyChanged(361);
    }

    /**
     * Marks the rating item selected for ratings 1 to 3, or once when the config asks to show
     * reasons initially; that flag is cleared on first use, so later changes follow the rating
     * alone. For example, rating 2 selects, rating 5 deselects, and rating 0 deselects unless the
     * flag is still set.
     */
    public final void updateRating(int rating, GoldFeedbackConfig config) {
        if ((rating >= 1 && rating < 4) || config.getShowReasonsInitially()) {
            config.setShowReasonsInitially(false);
            ratingItem.selected = true;
            ratingItem.notifyPropertyChanged(602);
        } else {
            ratingItem.selected = false;
            ratingItem.notifyPropertyChanged(602);
        }
        refreshReasonsVisibility();
    }

    /**
     * showReasons is true when any reason id is selected or the star count is 4 or more; for
     * example, 3 stars with no reasons gives false, and 3 stars with one reason gives true. It
     * reads starCount, so callers must set starCount first.
     */
    public final void refreshReasonsVisibility() {
        int ratingInt = ratingItem.starCount;
        showReasons = !ListUtils.isNullOrEmpty(repository.selectedReasonIds) || ratingInt >= 4;
        notifyPropertyChanged(657);
    }

    @Override
    public final void onDestroy() {
        // Nulling these links makes the null checks in the network callbacks skip any reply that
        // arrives after destruction.
        repository.listener = null;
        repository.repositoryListener = null;
        listener = null;
    }

    public interface ViewModelListener {
        void showFeedbackResult(boolean wasSuccess);
    }
}
