package com.application.zomato.gallery;

import com.application.zomato.data.ThanksLikesCollection;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Next page of a photo's likers (loadMoreLikes). Both outcomes go to onMoreLikesLoaded; a failed
 * request hands it null, which shows the footer's retry text.
 */
public final class MoreLikesCallback extends BaseRetrofitCallback<ThanksLikesCollection> {
    public final ZPhotoCommentsLikes likes;

    public MoreLikesCallback(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public final void onFailureImpl(Call<ThanksLikesCollection> call, Throwable t) {
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, null);
    }

    @Override
    public final void onResponseImpl(Call<ThanksLikesCollection> call, Response<ThanksLikesCollection> response) {
        ThanksLikesCollection body = response.body();
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, body != null ? body.getUsers() : null);
    }
}
