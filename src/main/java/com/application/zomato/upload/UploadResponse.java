/*
 * Gson model of the server reply to a media upload. It holds status and message, the new photo's
 * id and details, updated photo counts for the user and the restaurant, a subzone id, and whether
 * the user just became an expert with its display text.
 */
package com.application.zomato.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class UploadResponse {

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("photo_id")
    public String photoId;

    @Expose
    @SerializedName("user_photos_count")
    public int userPhotosCount;

    @Expose
    @SerializedName("restaurant_zomato_photos_count")
    public int restaurantZomatoPhotosCount;

    @Expose
    @SerializedName("restaurant_user_photos_count")
    public int restaurantUserPhotosCount;

    @Expose
    @SerializedName("restaurant_zomato_insta_photos_count")
    public int restaurantZomatoInstaPhotosCount;

    @Expose
    @SerializedName("photo")
    public ZPhotoDetails photo;

    @Expose
    @SerializedName("subzone_id")
    public int subzoneId;

    @Expose
    @SerializedName("new_expert")
    public boolean newExpert;

    @Expose
    @SerializedName("new_expert_str")
    public String newExpertStr;

    /**
     * The no-argument constructor lets Gson create the object before filling its fields.
     */
    public UploadResponse() {
    }
}
