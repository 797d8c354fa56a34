/*
 * Handles the reply to the feedback POST that SubmitClickListener enqueues, and reports the
 * outcome to the screen through the repository listener's view-model listener. A reply counts as
 * success only when it is a successful HTTP response with a body and an inner response whose
 * status is exactly "success"; it then calls showFeedbackResult(true). A failed call calls
 * showFeedbackResult(false), and any other reply is passed on to onFailure.
 */
package com.application.zomato.red.nitro.goldRating;

import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.red.nitro.goldRating.network.GoldRatingResponse;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class FeedbackSubmitCallback extends BaseRetrofitCallback<GoldRatingResponse.ResponseWrapper> {

    public final GoldRatingRepository repository;

    public FeedbackSubmitCallback(GoldRatingRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailureImpl(Call<GoldRatingResponse.ResponseWrapper> retrofitCall, Throwable throwable) {
        GoldRatingRepository.RepositoryListener listener = repository.repositoryListener;
        // Both links can be null, since GoldRatingViewModel.onDestroy clears the repository
        // listener and the view-model listener; a reply that lands after the screen is destroyed
        // then does nothing.
        if (listener != null && listener.getListener() != null) {
            listener.getListener().showFeedbackResult(false);
        }
    }

    @Override
    public final void onResponseImpl(Call<GoldRatingResponse.ResponseWrapper> retrofitCall,
                                     Response<GoldRatingResponse.ResponseWrapper> retrofitResponse) {
        if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null && retrofitResponse.body().getResponse() != null &&
                "success".equals(retrofitResponse.body().getResponse().getStatus())) {
            GoldRatingRepository.RepositoryListener listener = repository.repositoryListener;
            if (listener != null) {
                String statusMessage = retrofitResponse.body().getResponse().getMessage();
                if (listener.getListener() != null) {
                    if (TextUtils.isEmpty(statusMessage)) {
                        statusMessage = ResourceHelper.getString(R.string.app_thanks_for_feedback);
                    }

                    listener.getListener().showFeedbackResult(true);
                }
            }
        } else {
            onFailure(retrofitCall, new Throwable());
        }

    }
}
