/*
 * Passes a loaded page of likers to the comments and likes screen, setting its isDestroyed flag
 * according to whether the request failed.
 */
package com.application.zomato.gallery;

import com.application.zomato.data.ThanksLikesCollection;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ThanksLikesCallback extends BaseRetrofitCallback<ThanksLikesCollection> {
    public final ZPhotoCommentsLikes likes;

    public ThanksLikesCallback(ZPhotoCommentsLikes zRhCommentsLikes) {
        likes = zRhCommentsLikes;
    }

    @Override
    public final void onFailureImpl(Call<ThanksLikesCollection> call, Throwable t) {
        // A failed request sets isDestroyed to true and reports null users.
        likes.isDestroyed = true;
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, null);
    }

    @Override
    public final void onResponseImpl(Call<ThanksLikesCollection> call, Response<ThanksLikesCollection> response) {
        ThanksLikesCollection likesCollection = response.body();
        likes.isDestroyed = false;
        // A null body or a null user list both reach onMoreLikesLoaded as null, the same value a
        // failure passes.
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, likesCollection != null && likesCollection.getUsers() != null ? likesCollection.getUsers() : null);
    }
}
