/*
 * Retrofit definition of a GET request for one page of a restaurant's photos in a given category,
 * sent with locale parameters and parsed into a PhotoAlbumsResponse.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CategoryPhotosService {
    @GET("restaurant/{resid}/categoryphotos")
    Call<PhotoAlbumsResponse> fetchCategoryPhotos(@Path("resid") int resId, @Query("offset") int offset, @Query("limit") int limit, @Query("category") String category, @QueryMap Map<String, String> params);
}
