/*
 * Gson model of the category-photos reply. Only the "photo_albums" array is mapped, and
 * PhotoAlbumCallback reads just its first album.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

public final class PhotoAlbumsResponse {

    @Expose
    @SerializedName("photo_albums")
    public ArrayList<PhotoAlbum> photoAlbums;

}
