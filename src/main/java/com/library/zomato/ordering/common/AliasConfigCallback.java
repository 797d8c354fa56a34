/*
 * Handles the Retrofit reply that carries the global menu search alias config. A reply whose
 * status is "success" and whose data is present is wrapped in a new GlobalMenuSearchAliasesData
 * and stored on the shared OrderSDK instance that was given at construction. Any other reply, and
 * every failure, leaves the stored aliases unchanged.
 */
package com.library.zomato.ordering.common;

import com.library.zomato.ordering.offlineSearchManager.alias.data.AliasConfigAPIData;
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData;
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback that stores the fetched global menu search alias config.
 */
public final class AliasConfigCallback extends BaseRetrofitCallback<AliasConfigAPIData> {

    /**
     * Receives the parsed aliases; this callback only ever writes its globalMenuSearchAliasesData
     * field.
     */
    private final OrderSDK orderSdk;

    /**
     * Constructor.
     * @param orderSdk The OrderSDK instance.
     */
    public AliasConfigCallback(OrderSDK orderSdk) {
        this.orderSdk = orderSdk;
    }

    /**
     * Failures are ignored, so any aliases already held stay in use.
     */
    @Override
    public void onFailureImpl(Call<AliasConfigAPIData> call, Throwable t) {
        // no-op
    }

    @Override
    public void onResponseImpl(Call<AliasConfigAPIData> call, Response<AliasConfigAPIData> response) {
        // Putting the constant first means a null status counts as not successful. A null data
        // block is also skipped.
        if ("success".equals(response.body().getStatus()) && response.body().getData() != null) {
            KeywordsAPIData keywordsAPIData = response.body().getData();
            // update the in-memory global search config
            orderSdk.globalMenuSearchAliasesData = new GlobalMenuSearchAliasesData(keywordsAPIData);
        }
    }
}
