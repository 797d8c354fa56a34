/*
 * Retrofit endpoints for review comments and reviews: deleting and adding a comment by
 * form-encoded POST, and fetching one page of a restaurant's category-filtered reviews by GET.
 * Each method also takes a map whose entries Retrofit appends as extra query parameters.
 */
package com.zomato.ui.android.snippets.network;

import com.zomato.ui.android.snippets.network.data.CommentEnvelope;
import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse;
import com.zomato.zdatakit.userModals.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReviewService {

    /**
     * Review and comment ids travel as form fields, while queryMap supplies any other URL
     * parameters.
     */
    @FormUrlEncoded
    @POST("delete_review_comment.json?")
    Call<BaseResponse.Container> deleteReviewComment(@Field("review_id") String reviewID,
                                                     @Field("comment_id") String commentID,
                                                     @QueryMap Map<String, String> queryMap);

    /**
     * resId fills the {res_id} path segment, nextPageKey is sent as offset and pageSize as limit.
     */
    @GET("reviews.json/{res_id}/category_filtered")
    Call<ReviewsApiResponse> getCategoryFilteredReviews(@Path("res_id") int resId,
                                                        @Query("offset") int nextPageKey,
                                                        @Query("limit") int pageSize,
                                                        @QueryMap Map<String, String> queryParams);

    /**
     * Unlike deletion, reviewId here is an int, and the reply parses into CommentEnvelope.
     */
    @FormUrlEncoded
    @POST("addreviewcomment.json?")
    Call<CommentEnvelope> addReviewComment(@Field("review_id") int reviewId,
                                           @Field("comment") String comment,
                                           @QueryMap Map<String, String> queryMap);
}
