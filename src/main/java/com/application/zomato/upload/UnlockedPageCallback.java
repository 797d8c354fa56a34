/*
 * Retrofit callback that reports an unlocked-page fetch to UploadManager listeners under type 9999
 * with the stored user id. A success response with unlocked page data reports true with its visit
 * id and the data. Any other outcome reports false with -1 in both int slots and no data.
 */
package com.application.zomato.upload;

import com.application.zomato.red.data.UnlockedPageWrapper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnlockedPageCallback extends BaseRetrofitCallback<UnlockedPageWrapper.Container> {

    public UnlockedPageCallback(){
    }

    @Override
    public final void onFailureImpl(@Nullable retrofit2.Call<UnlockedPageWrapper.Container> call, @Nullable Throwable e) {
        UploadManager.notifyListenersWithResult(9999, SharedPrefs.getInt("uid", 0), -1, null, -1, false, "");
    }

    @Override
    public final void onResponseImpl(@NotNull retrofit2.Call<UnlockedPageWrapper.Container> call, retrofit2.Response<UnlockedPageWrapper.Container> response) {
        // An HTTP error, a missing body or a missing response all go through onFailure with a new
        // empty Throwable.
        if(!response.raw().isSuccessful() || response.body() == null || response.body().getResponse() == null) {
            onFailure(call, new Throwable());
        } else{
            UnlockedPageData unlockedPageData = response.body().getResponse().getUnlockedPageData();
            // A response wrapper without unlocked page data also counts as a failure, so listeners
            // never get true with null data.
            if(unlockedPageData == null){
                onFailure(call, new Throwable());
            } else{
                UploadManager.notifyListenersWithResult(9999, SharedPrefs.getInt("uid", 0), unlockedPageData.getVisitId(), unlockedPageData, -1, true, "");
            }
        }
    }
}
