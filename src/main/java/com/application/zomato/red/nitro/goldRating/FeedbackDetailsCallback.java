/*
 * Handles the reply to the feedback-details request that GoldRatingRepository.fetchDetails
 * enqueues. A usable body stores its inner response in the repository's feedbackDetails and then
 * tells the listener to show data. A failed call, or a reply that fails any check, tells the
 * listener to show a fetch error instead.
 */
package com.application.zomato.red.nitro.goldRating;

import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class FeedbackDetailsCallback extends BaseRetrofitCallback<GoldFeedbackDetails.Container> {
    public final GoldRatingRepository repository;

    public FeedbackDetailsCallback(GoldRatingRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailureImpl(Call<GoldFeedbackDetails.Container> retrofitCall, Throwable throwable) {
        // The listener is read fresh on each call and is null once GoldRatingViewModel.onDestroy
        // has cleared it, so a reply that arrives late reaches no one.
        GoldRatingRepository.RepositoryListener listener = repository.repositoryListener;
        if (listener != null) {
            listener.showFetchError();
        }
    }

    @Override
    public final void onResponseImpl(Call<GoldFeedbackDetails.Container> retrofitCall,
                                     Response<GoldFeedbackDetails.Container> retrofitResponse) {
        if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null
                && retrofitResponse.body().getResponse() != null) {
            // feedbackDetails must be stored before showData is called, because showData reads it
            // back from the repository.
            repository.feedbackDetails = retrofitResponse.body().getResponse();
            GoldRatingRepository.RepositoryListener listener = repository.repositoryListener;
            if (listener != null) {
                listener.showData();
            }

        } else {
            // An unsuccessful status, an empty body or a missing inner response is passed to
            // onFailure with an empty Throwable instead of showing data.
            onFailure(retrofitCall, new Throwable());
        }
    }
}
