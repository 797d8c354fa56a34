package com.zomato.android.book.nitro.seatedflow.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.c;
import retrofit2.http.e;
import retrofit2.http.o;
import retrofit2.http.u;

/**
 * Both ids go out as int fields; isMedio is an int flag here, not a boolean.
 */
public interface SeatedBookingApi {
  @o("bookings/seated")
  @e
  Call<UnratedBookingsResponse> fetchSeatedBookings(
      @c("order_id") int orderId,
      @c("is_medio") int isMedio,
      @u Map<String, String> headerNetworkParameter);
}
