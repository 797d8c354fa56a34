/*
 * Retrofit declaration of one form-encoded POST to feedback.json that sends message, attachment
 * and type fields and parses the reply as PhotoAlbumsResponse.
 */
package com.zomato.zdatakit.interfaces;

import com.zomato.zdatakit.restaurantModals.PhotoAlbumsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    @FormUrlEncoded
    @POST("feedback.json?")
    Call<PhotoAlbumsResponse> sendFeedback(@Field("message") String message, @Field("attachment") String attachment, @Field("type") String type);
}
