/*
 * Retrofit endpoint that posts a follow action for one user id.
 */
package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.userModals.UserFollowResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FollowService {
    /**
     * Both arguments go in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("follow.json")
    Call<UserFollowResponse.Container> followUser(@Field("followed_id") int followId,
                                                  @Field("action") String action);
}
