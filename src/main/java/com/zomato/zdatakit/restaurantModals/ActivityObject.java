/*
 * Models one activity entry read from JSON through the Gson @SerializedName keys: identifiers,
 * display text, a thumbnail, a rating with its colour, an external link and a review id. Two
 * nested wrappers unwrap the same entry when the JSON nests it under an "activity" key or an
 * "object" key. Name and template text are stored raw and go through Strings.htmlToText only when
 * read. The other getters return their fields as stored.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class ActivityObject implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("thumb")
    public String thumbUrl;

    @Expose
    @SerializedName("template_text")
    public String templateText;

    /**
     * Holds the raw JSON integer. isVerified() treats only 1 as verified, so 0, 2 or -1 all read
     * as not verified.
     */
    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @Expose
    @SerializedName("rating")
    public double rating ;

    @Expose
    @SerializedName("rating_color")
    public String ratingColor;

    @Expose
    @SerializedName("url")
    public String externalUrl;

    @Expose
    @SerializedName("review_id")
    public int reviewId;

    /**
     * Gson can use this no-arg constructor, so a key missing from the JSON leaves an empty string
     * or zero here instead of null. isVerified is not set and stays at 0.
     */
    public ActivityObject() {
        id = "";
        name = "";
        type = "";
        thumbUrl = "";
        templateText = "";
        rating = 0.0;
        ratingColor = "";
        reviewId = 0;
    }

    /**
     * Wraps an entry sent under the "activity" key. getObject returns null when that key is absent
     * from the JSON.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("activity")
        public ActivityObject object;

        public ActivityObject getObject() {
            return object;
        }

        public void setobject(ActivityObject object) {
            this.object = object;
        }
    }

    /**
     * Same wrapper as Container, for JSON that nests the entry under "object" instead.
     */
    public static class ObjectContainer implements Serializable {
        @Expose
        @SerializedName("object")
        public ActivityObject object;

        public ActivityObject getObject() {
            return object;
        }

        public void setobject(ActivityObject object) {
            this.object = object;
        }
    }


    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Converts on every call and never changes the stored value, so a name set through setName
     * keeps its markup in the field.
     */
    public String getName() {
        return Strings.htmlToText(name);
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getTemplateText() {
        return Strings.htmlToText(templateText);
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isVerified() {
        return isVerified == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
