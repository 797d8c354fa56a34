/*
 * Serializable carrier for one review or photo upload: the restaurant, review text, rating,
 * photos, tags, prompt flags and tracking data. Most fields are public. The private fields go
 * through accessors, and getImageUri turns a plain path into a file URI when it is read.
 */
package com.library.zomato.ordering.restaurant.data;

import com.google.gson.annotations.SerializedName;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadObject implements Serializable {

    public int resId;
    public String review;
    public double rating;
    private String ratingId;
    public ArrayList<SelectedPhoto> selectedPhotos;
    /**
     * The JSON key is imagePath while the Java field is imageUri, and the empty default keeps
     * getImageUri from reading null.
     */
    @SerializedName("imagePath")
    private String imageUri = "";
    public String photoId = "";
    public ArrayList<String> existingPhotos;
    public int uploadId;
    public String caption = "";
    public String filter="";
    public String resName = "";
    public String instagramPhotos;
    public int position;
    public int revId;
    private String experience;
    public String reviewUUID;
    public int shareFb;
    public int feedbackId;
    public int selectedPhotoCount;
    public HashMap<String, ArrayList<? extends ReviewTag>> reviewTags;

    public HashMap<Integer,String> tagWithUserMap;
    public HashMap<Integer,String> tagReviewMap;
    private String jumboTrigger;
    public RestaurantCompact restaurant;
    public ArrayList<String> removedPhotos;
    public int requestCode;
    public boolean isHardPromptOne = false;
    public boolean isHardPromptTwo = false;
    public long timeStamp;
    public String withUserReview;

    public UploadObject() {
        // Only existingPhotos starts as an empty list, so the other collections stay null until
        // they are assigned.
        existingPhotos = new ArrayList<>();
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }


    public String getImageUri() {
        if (imageUri.contains("file://") || imageUri.contains("content://")) {
            return imageUri;
        } else {
            return FileUtils.toFileUri(imageUri);
        }
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getJumboTrigger() {
        return jumboTrigger;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }
}
