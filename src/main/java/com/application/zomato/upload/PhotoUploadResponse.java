package com.application.zomato.upload;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;

/**
 * The answer to a finished photo upload: its status, the uploaded photo and the counts and expert
 * data the server sends back with it. No JSON keys are known, so Gson reads the field names.
 */
public class PhotoUploadResponse implements Serializable {
    public String status;
    public ZPhotoDetails photo;
    public int userPhotosCount = -1;
    public int restPlatformPhotosCount = -1;
    public int restUserPhotosCount = -1;
    public boolean userNewExpert;
    public String userNewExpertString;
    public int userNewExpertSubzoneId;
}
