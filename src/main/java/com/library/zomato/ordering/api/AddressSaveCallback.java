/*
 * Wraps another Retrofit callback for an add-address request. Each outcome goes first to the
 * optional delegate and then to AddressAndBookmarkManager.onAddAddressResponse, along with the
 * stored request type and cache key. A failure reports a null response, so the manager handles
 * success and failure through one entry point.
 */
package com.library.zomato.ordering.api;

import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class AddressSaveCallback extends BaseRetrofitCallback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> {
    /**
     * May be null; both callbacks then skip it but still notify the manager.
     */
    public final BaseRetrofitCallback delegate;
    public final String cacheKey;
    public final int requestType;

    public AddressSaveCallback(int requestType, BaseRetrofitCallback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> delegate, String cacheKey) {
        this.delegate = delegate;
        this.cacheKey = cacheKey;
        this.requestType = requestType;
    }

    @Override
    public final void onFailureImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call, Throwable throwable) {
        BaseRetrofitCallback callback = this.delegate;
        if (callback != null) {
            callback.onFailureImpl(call, throwable);
        }
        // Null stands for the failed request; the manager is told only after the delegate has
        // handled the failure.
        AddressAndBookmarkManager.onAddAddressResponse(null, this.requestType, this.cacheKey);
    }

    @Override
    public final void onResponseImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call,
                                     Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> response) {
        BaseRetrofitCallback callback = this.delegate;
        if (callback != null) {
            callback.onResponseImpl(call, response);
        }
        AddressAndBookmarkManager.onAddAddressResponse(response, this.requestType, this.cacheKey);
    }
}
