package com.zomato.zdatakit.interfaces;

import com.zomato.zdatakit.restaurantModals.FeedbackResponse;

import retrofit2.http.o;

/**
 * The path has no leading slash, so Retrofit resolves it relative to the base URL.
 */
public interface FeedbackApi {
    @retrofit2.http.e
    @o("feedback.json?")
    retrofit2.b<FeedbackResponse> sendFeedback(@retrofit2.http.c("message") String message, @retrofit2.http.c("attachment") String attachment, @retrofit2.http.c("type") String type);
}
