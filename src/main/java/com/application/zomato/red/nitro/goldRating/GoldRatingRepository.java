/*
 * Holds the state of one gold feedback form and loads its page details. The view model creates it
 * with the intent extras and a RepositoryListener. fetchDetails reads the GoldFeedbackConfig from
 * those extras, signals loading, and enqueues a GET whose reply FeedbackDetailsCallback stores in
 * feedbackDetails. ReasonCheckListener fills the selected reason lists, and SubmitClickListener
 * reads them together with config and api when the form is sent.
 */
package com.application.zomato.red.nitro.goldRating;

import android.os.Bundle;

import com.application.zomato.red.nitro.goldRating.network.GoldRatingApi;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoldRatingRepository extends DataRepository {

    public GoldRatingApi api = ZomatoNetworkHelper.createService(GoldRatingApi.class);

    public GoldFeedbackConfig config;

    public GoldFeedbackDetails feedbackDetails;

    /**
     * Created empty in the constructor so the listeners can add and remove without a null list;
     * ReasonCheckListener keeps each entry at most once.
     */
    public ArrayList<Integer> selectedReasonIds;
    public ArrayList<String> selectedReasonTexts;

    public GoldRatingRepository.RepositoryListener repositoryListener;

    /**
     * A fetch reports showLoading, then either showData or showFetchError; getListener gives the
     * network callbacks the screen-level listener.
     */
    public interface RepositoryListener extends ActionListener {
        void showLoading();

        void showData();

        // Arguments or feedback config are missing
        void showError();

        // Loading the feedback details failed
        void showFetchError();

        GoldRatingViewModel.ViewModelListener getListener();
    }

    public GoldRatingRepository(Bundle arguments, GoldRatingRepository.RepositoryListener listener) {
        this.arguments = arguments;
        repositoryListener = listener;
        selectedReasonIds = new ArrayList<>();
        selectedReasonTexts = new ArrayList<>();
    }

    public final void fetchDetails() {
        // Without extras, or without a config in them, nothing is fetched and showError is
        // reported; config then stays null.
        if (arguments == null) {
            if (repositoryListener != null) {
                repositoryListener.showError();
            }
            return;
        }
        config = (GoldFeedbackConfig) arguments.getSerializable("feedback_config");
        if (config == null) {
            if (repositoryListener != null) {
                repositoryListener.showError();
            }
            return;
        }
        int feedbackId = config.getFeedbackId();
        if (repositoryListener != null) {
            repositoryListener.showLoading();
        }
        HashMap<String, String> params = NetworkUtils.getLocaleParams();
        // The feedback id is sent under the key the config names, alongside the locale parameters,
        // on the path the config supplies; for example key "id" with id 42 adds id=42.
        params.put(config.getFeedbackFieldKey(), String.valueOf(feedbackId));
        api.getPath(config.getGetPageDetailsPath(), params)
                .enqueue(new FeedbackDetailsCallback(this));
    }
}
