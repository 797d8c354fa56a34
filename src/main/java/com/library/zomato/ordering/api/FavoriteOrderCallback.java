/*
 * Handles the reply to a favourite-order request by filling a caller-supplied results array and
 * passing it to AddressAndBookmarkManager.notifyFavoriteUpdate with the same tab, tag and index.
 * On success, slot 0 gets the status, slot 1 the message and slot 2 the updated tab; on failure
 * the array is passed on unchanged.
 */
package com.library.zomato.ordering.api;

import com.library.zomato.ordering.data.GsonGenericFavOrderResponse;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class FavoriteOrderCallback extends BaseRetrofitCallback<GsonGenericFavOrderResponse> {

    /**
     * Must have at least three slots, because onResponseImpl writes indexes 0 to 2.
     */
    public final Object[] results;
    public final ZTab tab;
    public final String tag;
    public final int index;

    public FavoriteOrderCallback(Object[] results, ZTab tab, String tag, int index) {
        this.results = results;
        this.tab = tab;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final void onFailureImpl(Call<GsonGenericFavOrderResponse> call, Throwable throwable) {
        AddressAndBookmarkManager.notifyFavoriteUpdate(this.results, this.tab, this.tag, this.index);
    }

    @Override
    public final void onResponseImpl(Call<GsonGenericFavOrderResponse> call, Response<GsonGenericFavOrderResponse> response) {
        GsonGenericFavOrderResponse body = response.body();
        this.results[0] = body.getStatus();
        this.results[1] = body.getMessage();
        // Only exactly 1 marks the tab favourite; 0 or any other number clears it.
        if (body.getIsFavourite() == 1) {
            this.tab.setFavorite(true);
        } else {
            this.tab.setFavorite(false);
        }
        Object[] results = this.results;
        results[2] = this.tab;
        AddressAndBookmarkManager.notifyFavoriteUpdate(results, this.tab, this.tag, this.index);
    }
}
