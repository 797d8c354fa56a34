/*
 * Gson model for the reply to an added-place post. getResponse flattens the fields into a
 * fixed-position Object array, and the Container forwards that array from the "response" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddedPlacesPostResponse implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("res_id")
    @Expose
    private int resId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("banner_text")
    @Expose
    private String bannerText;
    @SerializedName("instruction_text")
    @Expose
    private String instructionText;
    @SerializedName("color_code")
    @Expose
    private String colorCodeString;

    public String getMessage() {
        return message;
    }

    public int getResId() {
        return resId;
    }

    public String getStatus() {
        return status;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getColorCodeString() {
        return colorCodeString;
    }

    public String getInstructionText() {
        return instructionText;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing AddedPlacesPostResponse.
     */
    public class Container implements Serializable
    {

        @SerializedName("response")
        @Expose
        private AddedPlacesPostResponse addedPlacesPostResponse;

        /**
         * If the "response" key was absent, the field is null and this call throws
         * NullPointerException.
         */
        public Object[] getAddedPlacesPostResponse() {
            return addedPlacesPostResponse.getResponse();
        }
    }

    /**
     * Slots are 0 status, 1 message, 2 resId (boxed Integer), 3 statusText, 4 bannerText and 5
     * colorCodeString. instructionText is not included. Every default in the initializer is
     * overwritten, so null values from the JSON reach the array as null. Callers read the array by
     * position, so the order must not change.
     */
    public Object[] getResponse()
    {
        Object[] o = {"failed", "", 0, "", "", ""};

        o[0] = getStatus();
        o[1] = getMessage();
        o[2] = getResId();
        o[3] = getStatusText();
        o[4] = getBannerText();
        o[5] = getColorCodeString();
        return o;
    }

}
