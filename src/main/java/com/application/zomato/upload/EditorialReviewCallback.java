/*
 * Retrofit callback for an editorial review request. It reports the outcome to UploadManager
 * listeners under the fixed type 9003 and then updates the optional view. A success status reports
 * true and shows merchant action for the review id. A network failure or a non-success status
 * reports false and shows the review content again.
 */
package com.application.zomato.upload;

import com.application.zomato.newRestaurant.editorialReview.model.repository.EditorialReviewRepository;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditorialReviewCallback extends BaseRetrofitCallback<okhttp3.ResponseBody> {

    public final EditorialReviewRepository.EditorialReviewView listener;
    public final int reviewId;

    public EditorialReviewCallback(EditorialReviewRepository.EditorialReviewView listener, int reviewId){
        this.listener = listener;
        this.reviewId = reviewId;
    }

    /**
     * Arguments in order: 9003, the stored user id (0 if none), the review id, no data object, 0,
     * and the outcome flag.
     */
    public final void reportResult(boolean succes){
        UploadManager.notifyListenersWithResult(9003,
                              SharedPrefs.getInt("uid", 0),
                              this.reviewId,
                              null,
                              0,
                              succes, "");
    }

    @Override
    public final void onFailureImpl(@Nullable retrofit2.Call call, @Nullable Throwable e) {
        reportResult(false);
        if(listener != null) {
            listener.showReviewContent();
        }
    }

    @Override
    public final void onResponseImpl(@NotNull retrofit2.Call call, retrofit2.Response response) {
        // isSuccessful on the raw OkHttp response checks only that the HTTP code is 200 to 299.
        // The body is never read, so a 200 with any body counts as success.
        if(response.raw().isSuccessful()) {
            reportResult(true);
            if (listener != null) {
                listener.showMerchantAction(this.reviewId);
            }
        } else {
            reportResult(false);
            if (listener != null) {
                listener.showReviewContent();
            }
        }
    }
}
