/*
 * Builds and sends the feedback POST when submit is tapped. It reads the star count, the entered
 * text and the selected reason ids, sets isSubmitting, and puts these values under the field keys
 * the config names. It then enqueues the call on the config's path with the locale parameters and
 * hands the reply to FeedbackSubmitCallback.
 */
package com.application.zomato.red.nitro.goldRating;

import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;

import java.util.HashMap;

public final class SubmitClickListener implements View.OnClickListener {
    public final GoldRatingViewModel viewModel;

    public SubmitClickListener(GoldRatingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {

        final GoldRatingRepository repository = viewModel.repository;

        RatingItemViewModel ratingItem = viewModel.ratingItem;

        int rating = ratingItem.starCount;
        // Stays an empty string when there is no checkbox item or no entered text, so the message
        // field is still sent.
        String response = "";
        if ((ratingItem.checkboxItem != null) && !TextUtils.isEmpty(ratingItem.checkboxItem.enteredText)) {
            response = ratingItem.checkboxItem.enteredText;
        }

        if (repository.repositoryListener != null) {
            viewModel.isSubmitting = true;
            viewModel.notifyPropertyChanged(609);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas in selection order, so [4, 9, 2] becomes "4,9,2"; with none
        // selected, an empty string is sent for the reason field.
        if (!ListUtils.isNullOrEmpty(repository.selectedReasonIds)) {
            boolean isFirst = true;
            for (int reasonId : repository.selectedReasonIds) {
                if (isFirst) {
                    isFirst = false;
                    stringBuilder.append(reasonId);
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(reasonId);
                }
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(repository.config.getFeedbackFieldKey(), String.valueOf(repository.config.getFeedbackId()));
        // The rating is sent only when the config asks for it; the feedback id, reasons and
        // message are sent every time.
        if (repository.config.getShouldPostRating()) {
            params.put(repository.config.getRatingFieldKey(), String.valueOf(rating));
        }
        params.put(repository.config.getReasonFieldKey(), stringBuilder.toString());
        params.put(repository.config.getMessageFieldKey(), response);

        repository.api.postPath(repository.config.getPostFeedbackPath(),
                params, NetworkUtils.getLocaleParams()).enqueue(new FeedbackSubmitCallback(repository));
    }

}
