/*
 * Retrofit callback that ignores both the mark-seated response and any failure, so submitFeedback
 * can enqueue the request and finish the activity without waiting for it.
 */
package com.zomato.android.book.nitro.seatedflow;

import com.zomato.android.book.models.ApiStatusResponse;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class NoOpBookingCallback extends BaseRetrofitCallback<ApiStatusResponse> {
    @Override
    public final void onResponseImpl(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {

    }

    @Override
    public final void onFailureImpl(Call<ApiStatusResponse> call, Throwable t) {

    }
}
