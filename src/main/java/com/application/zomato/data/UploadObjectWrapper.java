/*
 * Holds one batch of photo uploads for a restaurant as a serializable bean: an upload id, a
 * timestamp, the restaurant id and name, the list of UploadObject items, and two trigger strings.
 * setUploadObjects ties the list to totalPhotosToUpload by recording the list's size, so a later
 * call to setTotalPhotosToUpload overrides that count.
 */
package com.application.zomato.data;

import com.library.zomato.ordering.restaurant.data.UploadObject;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadObjectWrapper implements Serializable {

    private long timestamp;
    private int uploadId;
    private int restaurantId;
    /**
     * Read and written through getRestaurantName and setRestaurantName.
     */
    private String resName;
    private int totalPhotosToUpload;
    private ArrayList<UploadObject> uploadObjects;
    private String triggerSource;
    private String jumboTrigger;

    public String getJumboTrigger() {
        return jumboTrigger;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return resName;
    }

    public void setRestaurantName(String restaurantName) {
        this.resName = restaurantName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotalPhotosToUpload() {
        return totalPhotosToUpload;
    }

    public void setTotalPhotosToUpload(int totalPhotosToUpload) {
        this.totalPhotosToUpload = totalPhotosToUpload;
    }

    public int getUploadId() {
        return uploadId;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public ArrayList<UploadObject> getUploadObjects() {
        return uploadObjects;
    }

    /**
     * Stores the list by reference and records its size once. Passing 3 items sets
     * totalPhotosToUpload to 3, and items added to the same list later do not change that count.
     * The list must be non-null, since size() is called on it.
     */
    public void setUploadObjects(ArrayList<UploadObject> uploadObjects) {
        this.uploadObjects = uploadObjects;
        this.totalPhotosToUpload = uploadObjects.size();
    }

    public String getTriggerSource() {
        return triggerSource;
    }

    public void setTriggerSource(String triggerSource) {
        this.triggerSource = triggerSource;
    }
}
