package com.application.zomato.red.nitro.goldRating.network;

import com.application.zomato.red.unrated.GoldFeedbackDetails;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.d;
import retrofit2.http.e;
import retrofit2.http.f;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.http.u;

/**
 * Each call takes its path, so one interface serves every endpoint that returns these bodies.
 */
public interface GoldRatingApi {

    /**
     * body holds the form fields, and queryParams is added to the URL.
     */
    @o("{path}")
    @e
    retrofit2.Call<GoldRatingResponse.ResponseWrapper> postPath(@s(value = "path", encoded = true) String urlPath, @d HashMap<String, String> body, @u Map<String, String> queryParams);

    @f("{path}")
    retrofit2.Call<GoldFeedbackDetails.Container> getPath(@s(value = "path", encoded = true) String urlPath, @u Map<String, String> queryParams);
}
