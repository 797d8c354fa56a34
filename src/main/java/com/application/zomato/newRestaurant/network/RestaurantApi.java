/*
 * Declares the Retrofit endpoints for restaurant pages. Each method only builds a Call, and
 * nothing is sent until the caller enqueues or executes it on a service created from this
 * interface, as SinglePostRepository does through RetrofitHelper. Path arguments fill the {resID}
 * placeholder, and each @Query argument becomes one named parameter. The map argument adds any
 * further parameters, such as locale values.
 */
package com.application.zomato.newRestaurant.network;

import com.application.zomato.data.ViewRestaurant;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantReviews;
import com.library.zomato.ordering.data.NewRestaurant;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RestaurantApi {
    @GET("restaurant_v2/{resID}/reviews")
    Call<RestaurantReviews> getReviews(@Path("resID") int resId, @QueryMap Map<String, String> params);

    /**
     * This endpoint is keyed only by query parameters. The restaurant id, post id and post type
     * come from the ids kept by SinglePostRepository, and the map also carries the image_width and
     * image_height that it computes.
     */
    @GET("restaurant_post")
    Call<ZMerchantPostHeavy> getRestaurantPost(@Query("res_id") int resId, @Query("post_id") String postId, @Query("post_type") String postType, @QueryMap Map<String, String> params);

    @GET("restaurant/{resID}/info")
    Call<ViewRestaurant> getRestaurantDetails(@Path("resID") int resId, @Query("user_id") int userId, @Query("from_search") int fromSearch, @Query("search_click_position") int searchClickPosition, @Query("ads_tracking_source") String adsTrackingSource, @Query("request_type") String requestType, @Query("is_ad") int isAd, @Query("more_info") String moreInfo, @Query("banner_id") int bannerId, @Query("slot_id") int slotId, @QueryMap Map<String, String> params);

    @GET("restaurant/{resID}/merchantalbums")
    Call<PhotoAlbumsData> getMerchantAlbums(@Path("resID") int resId, @Query("category") String category, @Query("limit") int limit, @Query("offset") int offset, @QueryMap Map<String, String> params);

    @GET("restaurant_v2/{resID}/collection")
    Call<RestaurantAds> getCollection(@Path("resID") int resId, @QueryMap Map<String, String> params);

    /**
     * The deeplink_params value is sent as its own parameter alongside whatever the map holds.
     */
    @GET("restaurant_v2/{resID}/actions")
    Call<NewRestaurant> getActions(@Path("resID") int resId, @QueryMap Map<String, String> params, @Query("deeplink_params") String deeplinkParams);

    @GET("restaurant_v2/{resID}/ads")
    Call<RestaurantAds> getAds(@Path("resID") int resId, @QueryMap Map<String, String> params);

    @GET("restaurant_v2/{resID}/about")
    Call<NewRestaurant> getAbout(@Path("resID") int resId, @QueryMap Map<String, String> params);
}
