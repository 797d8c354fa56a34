/*
 * Holds the photo-album payload that Gson fills from JSON: an identifier, a display category, an
 * order-menu switch flag and a list of albums, read back through the getters.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PhotoAlbumsData {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("switch_to_order_menu")
    private int switchToOrderMenu;

    @Expose
    @SerializedName("display_photo_category")
    private String displayPhotoCategory;

    /**
     * Gson reads this list from either "photo_albums" or "merchant_albums", and it stays null when
     * neither key is present, so callers of getPhotoAlbums must handle null.
     */
    @Expose
    @SerializedName(value = "photo_albums", alternate = {"merchant_albums"})
    private ArrayList<PhotoAlbum> photoAlbums = null;

    public final String getDisplayPhotoCategory() {
        return this.displayPhotoCategory;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<PhotoAlbum> getPhotoAlbums() {
        return this.photoAlbums;
    }
}
