package com.zomato.library.mediakit.photos.network;

import java.util.Map;

import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;
import retrofit2.b;
import retrofit2.http.f;
import retrofit2.http.s;
import retrofit2.http.t;
import retrofit2.http.u;

public interface PhotoCategoryApi {
    /**
     * Fetches one page of a restaurant's photos in a category; the parameter named page is sent as
     * the offset.
     */
    @f("restaurant/{resID}/categoryphotos")
    b<PhotoAlbumsData> getCategoryPhotos(@s("resID") int resId, @t("category") String tabType,
                                         @t("limit") int limit, @t("offset") int page,
                                         @u Map<String, String> headers);
}
