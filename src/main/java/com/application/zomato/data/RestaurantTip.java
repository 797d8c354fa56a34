/*
 * Gson-mapped tip left by a user, with the author's id, name and thumbnail, the tip text and a
 * review id. Its Container wraps one tip under the "tip" key, which is how Restaurant's tip list
 * arrives from JSON.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class RestaurantTip implements Serializable {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("user_name")
    public String userName;

    @Expose
    @SerializedName("thumb")
    public String thumb;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("review_id")
    public int reviewId;

    @Expose
    @SerializedName("thumb_exists")
    public boolean thumbExists;


    public int getReviewId() {
        return reviewId;
    }

    /**
     * Passes the stored text through Strings.htmlToText on every call; the field and setText keep
     * the raw value.
     */
    public String getText() {
        return Strings.htmlToText(text);
    }

    public String getThumb() {
        return thumb;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Converted the same way as getText; the stored userName stays raw.
     */
    public String getUserName() {
        return Strings.htmlToText(userName);
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbExists(boolean thumbExists) {
        this.thumbExists = thumbExists;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * JSON wrapper for a single tip; Restaurant.getTips unwraps these and setTips creates them.
     */
    public static class Container implements Serializable{
        @Expose
        @SerializedName("tip")
        public RestaurantTip tip;

        public RestaurantTip getTip() {
            return tip;
        }

        public void setTip(RestaurantTip tip) {
            this.tip = tip;
        }
    }
}
