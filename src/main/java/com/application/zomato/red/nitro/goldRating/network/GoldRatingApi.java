/*
 * Declares Retrofit calls to caller-supplied relative paths: a form-encoded POST that returns a
 * wrapped GoldRatingResponse, and a GET that returns feedback details. Both calls also take extra
 * query parameters.
 */
package com.application.zomato.red.nitro.goldRating.network;

import com.application.zomato.red.unrated.GoldFeedbackDetails;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface GoldRatingApi {

    /**
     * encoded = true inserts urlPath as given, so slashes in it stay path separators; the body
     * entries are sent as form fields.
     */
    @POST("{path}")
    @FormUrlEncoded
    retrofit2.Call<GoldRatingResponse.ResponseWrapper> postPath(@Path(value = "path", encoded = true) String urlPath, @FieldMap HashMap<String, String> body, @QueryMap Map<String, String> queryParams);

    /**
     * Handles the path the same way as postPath, with no request body.
     */
    @GET("{path}")
    retrofit2.Call<GoldFeedbackDetails.Container> getPath(@Path(value = "path", encoded = true) String urlPath, @QueryMap Map<String, String> queryParams);
}
