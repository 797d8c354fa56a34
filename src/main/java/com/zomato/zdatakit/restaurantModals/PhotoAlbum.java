/*
 * Describes a named photo category whose photos are a list of ZPhotoDetails.Container wrappers, as
 * Gson reads them from JSON. It also holds a total photo count that is stored apart from the list
 * size. getPhotoList unwraps the containers for callers that want the details directly.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoAlbum implements Serializable {
    @Expose
    @SerializedName("photos")
    private ArrayList<ZPhotoDetails.Container> photos = null;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("total_photo_count")
    private int totalPhotoCount;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on each call, so changing the result does not alter the album. A null or
     * empty photos list gives an empty list, not null. Null wrappers are skipped, and each
     * remaining wrapper's getPhotoDetails result is added without a null check.
     */
    public ArrayList<ZPhotoDetails> getPhotoList() {
        final ArrayList<ZPhotoDetails> photoList = new ArrayList<>();
        if(ListUtils.isNullOrEmpty(photos))
            return photoList;
        for(ZPhotoDetails.Container c : photos) {
            if(c == null)
                continue;
            photoList.add(c.getPhotoDetails());
        }
        return photoList;
    }

    public ArrayList<ZPhotoDetails.Container> getPhotos() {
        return photos;
    }

    public int getTotalPhotoCount() {
        return totalPhotoCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<ZPhotoDetails.Container> photos) {
        this.photos = photos;
    }

    public void setTotalPhotoCount(int totalPhotoCount) {
        this.totalPhotoCount = totalPhotoCount;
    }

}
