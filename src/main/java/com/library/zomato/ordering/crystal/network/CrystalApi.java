/*
 * Retrofit endpoints for the crystal screen. Both calls also take a map whose entries are sent as
 * extra query parameters.
 */
package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.data.TabResponse;
import com.zomato.crystal.data.MaskedNumberApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CrystalApi {
    /**
     * Form-encoded POST that sends the order id, phone string and entity type as form fields.
     */
    @FormUrlEncoded
    @POST("get_masked_number.json")
    Call<MaskedNumberApiResponse> getMaskedNumber(@Field("order_id") String orderId, @Field("phone_str") String phoneStr, @Field("entity_type") String entityType, @QueryMap Map<String, String> map);

    /**
     * GET in which the tab id fills the {tabID} path segment.
     */
    @GET("order/tab.json/{tabID}")
    Call<TabResponse> getOrderTab(@Path("tabID") String tabId, @QueryMap Map<String, String> map);
}
