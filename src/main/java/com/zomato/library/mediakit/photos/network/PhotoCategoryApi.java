/*
 * Retrofit endpoint for a restaurant's category photos. The id fills the path, and tab type, limit
 * and offset go into the query. The map entries are added as further query parameters, not HTTP
 * headers.
 */
package com.zomato.library.mediakit.photos.network;

import java.util.Map;

import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PhotoCategoryApi {
    @GET("restaurant/{resID}/categoryphotos")
    Call<PhotoAlbumsData> getCategoryPhotos(@Path("resID") int resId, @Query("category") String tabType,
                                         @Query("limit") int limit, @Query("offset") int page,
                                         @QueryMap Map<String, String> headers);
}
