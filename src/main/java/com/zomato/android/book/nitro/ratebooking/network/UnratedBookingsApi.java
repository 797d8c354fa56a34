package com.zomato.android.book.nitro.ratebooking.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.c;
import retrofit2.http.e;
import retrofit2.http.o;
import retrofit2.http.u;

/**
 * Retrofit service for unrated bookings. orderId and isMedio are both int parameters, so a flag
 * must be sent as a number.
 */
public interface UnratedBookingsApi {

    @e
    @o("bookings/unrated")
    Call<UnratedBookingsResponse> fetchUnrated(@c("order_id") int orderId, @c("is_medio") int isMedio, @u Map<String, String> queryParams);
}
