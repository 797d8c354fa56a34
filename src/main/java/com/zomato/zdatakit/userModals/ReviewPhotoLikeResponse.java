/*
 * Gson model of a reply to a photo like request, holding the status, a message and the photo
 * details. Container matches JSON whose "response" key holds it.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;

public class ReviewPhotoLikeResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("photo")
    private ZPhotoDetails zPhotoDetails;

    /**
     * No-arg constructor for Gson; status, message and zPhotoDetails all start as null.
     */
    public ReviewPhotoLikeResponse() { }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ZPhotoDetails getzPhotoDetails() {
        return zPhotoDetails;
    }

    public void setzPhotoDetails(ZPhotoDetails zPhotoDetails) {
        this.zPhotoDetails = zPhotoDetails;
    }

    /**
     * Unlike the other containers, this one creates no default response, so getResponse can return
     * null.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        public ReviewPhotoLikeResponse response;

        public ReviewPhotoLikeResponse getResponse() {
            return response;
        }

        public void setResponse(ReviewPhotoLikeResponse response) {
            this.response = response;
        }

        /**
         * Container declares only this constructor and no no-arg one, so Gson cannot call a
         * constructor to build it. Response then stays null if the JSON has no "response" key.
         */
        public Container(ReviewPhotoLikeResponse response) {
            this.response = response;
        }
    }

}
