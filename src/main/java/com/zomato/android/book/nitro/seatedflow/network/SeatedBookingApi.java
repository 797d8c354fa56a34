/*
 * Retrofit description of one form-encoded POST to bookings/seated: order_id and is_medio go in
 * the form body, and every entry of the map is appended as a query parameter.
 */
package com.zomato.android.book.nitro.seatedflow.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SeatedBookingApi {
  @POST("bookings/seated")
  @FormUrlEncoded
  Call<UnratedBookingsResponse> fetchSeatedBookings(
      @Field("order_id") int orderId,
      @Field("is_medio") int isMedio,
      @QueryMap Map<String, String> headerNetworkParameter);
}
