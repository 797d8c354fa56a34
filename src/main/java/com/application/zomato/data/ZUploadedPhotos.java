/*
 * Holds a photo count, a restaurant photo count and a list of photo details wrapped in
 * ZPhotoDetails.Container; getPhotos and setPhotos convert between the wrappers and a plain list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class ZUploadedPhotos implements Serializable {

    @SerializedName("photos_count")
    @Expose
    public int photosCount = 0;

    @SerializedName("restaurant_photos_count")
    @Expose
    public int restaurantPhotosCount = 0;

    @SerializedName("photos")
    @Expose
    public ArrayList<ZPhotoDetails.Container> photos;

    /**
     * The list allocated first is then replaced with null, so after construction photos is null
     * and getPhotos returns an empty list.
     */
    public ZUploadedPhotos() {
        photos = new ArrayList<>();
        photosCount = 0;
        photos = null;
    }

    public ArrayList<ZPhotoDetails> getPhotos() {

        ArrayList<ZPhotoDetails> list = new ArrayList<>();

        if (photos != null) {
            for (ZPhotoDetails.Container container : photos) {
                list.add(container.getPhotoDetails());
            }
        }

        return list;
    }

    public int getPhotoCount() {
        return photosCount;
    }

    /**
     * Builds a new wrapper list on each call, and a null argument throws from the loop. The count
     * fields are not changed here, so photosCount is set separately.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> photosList) {
        photos = new ArrayList<>();
        for (ZPhotoDetails photoDetails : photosList) {
            ZPhotoDetails.Container container = new ZPhotoDetails.Container();
            container.setPhotoDetails(photoDetails);
            photos.add(container);
        }
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setRestaurantPhotosCount(int restaurantPhotosCount) {
        this.restaurantPhotosCount = restaurantPhotosCount;
    }

    public int getRestaurantPhotosCount() {
        return restaurantPhotosCount;
    }
}
