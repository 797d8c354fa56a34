/*
 * Retrofit declaration of a form-encoded POST to bookings/unrated that sends order_id and is_medio
 * as integer form fields, adds the query map to the URL, and returns an UnratedBookingsResponse
 * call.
 */
package com.zomato.android.book.nitro.ratebooking.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UnratedBookingsApi {

    @FormUrlEncoded
    @POST("bookings/unrated")
    Call<UnratedBookingsResponse> fetchUnrated(@Field("order_id") int orderId, @Field("is_medio") int isMedio, @QueryMap Map<String, String> queryParams);
}
