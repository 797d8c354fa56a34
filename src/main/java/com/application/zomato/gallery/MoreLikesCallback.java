package com.application.zomato.gallery;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.userModals.Follow;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Next page of a photo's likers (loadMoreLikes). Both outcomes go to onMoreLikesLoaded; a failed
 * request hands it null, which shows the footer's retry text.
 */
public final class MoreLikesCallback extends BaseRetrofitCallback<ArrayList<Follow>> {
    public final ZPhotoCommentsLikes likes;

    public MoreLikesCallback(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public final void onFailureImpl(Call<ArrayList<Follow>> call, Throwable t) {
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, null);
    }

    @Override
    public final void onResponseImpl(Call<ArrayList<Follow>> call, Response<ArrayList<Follow>> response) {
        ZPhotoCommentsLikes.onMoreLikesLoaded(likes, response.body());
    }
}
