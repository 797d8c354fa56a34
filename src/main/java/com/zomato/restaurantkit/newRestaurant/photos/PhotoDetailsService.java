/*
 * Retrofit definition of a GET request for one photo's details by id, with user, detail and city
 * query parameters, parsed into ZPhotoDetails.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotoDetailsService {
    @GET("photo.json/{photoId}")
    Call<ZPhotoDetails> fetchPhoto(@Path("photoId") String photoId, @Query("user_id") int userId, @Query("detail") String detail, @Query("city_id") int cityId);
}
