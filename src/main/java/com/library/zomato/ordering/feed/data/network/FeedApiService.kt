/*
 * Retrofit endpoints for the feed: feed and user-detail pages, reviews and their comments, posts,
 * likes, follow suggestions and post actions. Each is a suspend function returning Response, so an
 * HTTP error status arrives as a value whose isSuccessful and body the caller checks, not as an
 * exception. create() builds an instance through NetworkHelper.
 */
package com.library.zomato.ordering.feed.data.network

import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.zomato.ui.android.snippets.network.data.CommentEnvelope
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FeedApiService {

    /**
     * Entries in params are appended as extra query pairs next to start, so a key also named start
     * would be sent twice.
     */
    @GET("foodiewall/get")
    suspend fun fetchFeed(@Query("start") start: Int, @QueryMap params: HashMap<String, String>): Response<FeedAPIResponse>

    @GET("reviews.json/get/{review_id}")
    suspend fun getReview(
        @Path("review_id") reviewId: String,
        @QueryMap params: Map<String, String>
    ): Response<FeedAPIResponse>

    /**
     * Form-encoded: the four Field values go in the request body, while queryParams still travel
     * in the URL.
     */
    @FormUrlEncoded
    @POST("edit_review_comment.json?")
    suspend fun editReviewComment(
        @Field("client_id") clientId: String,
        @Field("review_id") reviewId: String,
        @Field("comment_id") commentId: String,
        @Field("comment") comment: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<CommentEnvelope>

    @GET("reviewcomments.json")
    suspend fun getMoreReviewComments(
        @Query("review_id") reviewId: String,
        @Query("start") start: Int,
        @QueryMap queryParams: Map<String, String>
    ): Response<FeedAPIResponse?>

    /**
     * userId fills the path segment while userId2 goes out as the user_id query; Retrofit drops
     * any Query whose value is null, such as a null browserId.
     */
    @GET("userdetails.json/{userId}")
    suspend fun fetchUserDetails(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("browser_id") browserId: Int?,
        @Query("user_id") userId2: String?,
        @Query("type") type: String,
        @QueryMap params: HashMap<String, String>
    ): Response<FeedAPIResponse>

    /**
     * The caller must encode all actions into one string, which is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("post/actions")
    suspend fun feedPostAction(@Field("actions") actions: String
    ): Response<FeedPostActionResponse>

    @GET("post/info")
    suspend fun getPostInfo(@Query("post_id") postId: String?,
        @QueryMap params: HashMap<String, String>
    ): Response<FeedAPIResponse>

    @GET("foodiewall/follow_suggestions/get")
    suspend fun getTopFoodies(@Query("start") start: Int,
                              @Query("city_id") cityId: String?): Response<FeedAPIResponse>

    @GET("feedpost/like/get_all")
    suspend fun getAllLikes(@Query("start") start: Int,
                            @Query("post_id") postId: String?): Response<FeedAPIResponse>

    companion object {
        fun create(): FeedApiService = NetworkHelper.createService(FeedApiService::class.java)
    }
}
