/*
 * Receives a photo's comments and merges them into the comments screen's current photo before the
 * list is refreshed.
 */
package com.application.zomato.gallery;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class PhotoCommentsCallback extends BaseRetrofitCallback<ZPhotoDetails> {
    public final ZPhotoCommentsLikes likes;

    public PhotoCommentsCallback(ZPhotoCommentsLikes zRhCommentsLikes) {
        likes = zRhCommentsLikes;
    }

    @Override
    public final void onFailureImpl(Call<ZPhotoDetails> call, Throwable t) {
        // FALSE tells the list refresh that no new comments arrived.
        likes.refreshCommentsList(Boolean.FALSE);
    }

    @Override
    public final void onResponseImpl(Call<ZPhotoDetails> call, Response<ZPhotoDetails> response) {
        ZPhotoDetails details = response.body();
        // A null body is ignored: the list is not refreshed and stays as it was.
        if (details != null) {
            ArrayList<ZComment> freshComments = likes.photo.getComments();
            // New comments go in at index 0, ahead of what is already loaded, e.g. existing [c3,
            // c4] plus fetched [c1, c2] gives [c1, c2, c3, c4]; the current comment list must be
            // non-null.
            freshComments.addAll(0, details.getComments());
            likes.photo.setComments(freshComments);
            likes.refreshCommentsList(Boolean.TRUE);
        }
    }
}
