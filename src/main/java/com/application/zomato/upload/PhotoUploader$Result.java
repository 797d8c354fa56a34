/*
 * Serializable record of one photo upload: its photo details, UploadObject and integer status
 * code, all left at defaults by the constructor.
 */
package com.application.zomato.upload;

import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;

class PhotoUploader$Result implements Serializable {
    public ZPhotoDetails photo;
    public UploadObject uploadObject;
    public int statusCode;

    public PhotoUploader$Result() {}
}
