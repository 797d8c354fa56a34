/*
 * Handles a page of subzone reviews. A failure, an unsuccessful response or an empty body reports
 * an empty error message to the repository's listener; otherwise the callback advances the
 * repository's review offset, recomputes hasMore and appends the reviews.
 */
package com.application.zomato.user.expertDetail.repository;

import com.application.zomato.app.GsonParser;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ExpertReviewsCallback extends BaseRetrofitCallback<GsonParser.ReviewContainer> {
    private final ExpertDetailRepository repository;

    public ExpertReviewsCallback(ExpertDetailRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailureImpl(Call<GsonParser.ReviewContainer> call, Throwable error) {
        if (repository.mListener != null) {
            repository.mListener.onError("");
        }
    }

    @Override
    public void onResponseImpl(Call<GsonParser.ReviewContainer> call, Response<GsonParser.ReviewContainer> res) {
        if (!res.isSuccessful() || res.body() == null) {
            if (repository.mListener != null) {
                repository.mListener.onError("");
            }
            return;
        }
        GsonParser.ReviewContainer reviewContainer = res.body();
        // A null or empty page adds 0 to the offset.
        int offset = ListUtils.isNullOrEmpty(reviewContainer.getReviews()) ? 0 : reviewContainer.getReviews().size();
        repository.reviewOffset += offset;
        // E.g. 25 in total and an offset of 10 plus 10 gives 20, so hasMore stays true; with no
        // loaded subzone it is false.
        repository.hasMore = repository.subzone != null && repository.subzone.getReviewsCount() > repository.reviewOffset;

        repository.addToList(reviewContainer.getReviews());
    }
}
