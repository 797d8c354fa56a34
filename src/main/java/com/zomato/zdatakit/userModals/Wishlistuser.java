/*
 * Holds the current user's relationship to a restaurant, storing each yes/no flag as the text
 * "true" or "false" and the rating as text. Boolean getters map null or empty to false and
 * otherwise parse the text. Setters write "true" or "false" back, so reads and writes keep the
 * same form.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wishlistuser implements Serializable {
    @Expose
    @SerializedName("favorite")
    public String favorite;

    @Expose
    @SerializedName("wishlist")
    public String wishlist;

    @Expose
    @SerializedName("beenthere")
    public String beenthere;

    @Expose
    @SerializedName("speeddial")
    public String speeddial;

    @Expose
    @SerializedName("rating")
    public String rating;

    @Expose
    @SerializedName("rating_color")
    public String ratingColor;

    /**
     * Every flag starts as "false" and the rating as "0"; ratingColor is left null.
     */
    public Wishlistuser() {
        this.favorite = "false";
        this.wishlist = "false";
        this.beenthere = "false";
        this.speeddial = "false";
        this.rating = "0";
    }

    public String getRating() {
        // Null, empty or "false" all give "0", so a rating sent as a false flag reads as zero; any
        // other text is returned unchanged.
        if (this.rating == null || this.rating.isEmpty() || this.rating.equals("false")) {
            return "0";
        }
        return this.rating;
    }

    public String getRatingColor() {
        return this.ratingColor;
    }

    public boolean isUserBeenThere() {
        if (this.beenthere == null || this.beenthere.isEmpty()) {
            return false;
        }
        // Boolean.valueOf accepts "true" in any letter case; any other text, such as "1" or "yes",
        // gives false.
        return Boolean.valueOf(this.beenthere).booleanValue();
    }

    public boolean isUserFavourite() {
        if (this.favorite == null || this.favorite.isEmpty()) {
            return false;
        }
        return Boolean.valueOf(this.favorite).booleanValue();
    }

    public boolean isUserSpeedDial() {
        if (this.speeddial == null || this.speeddial.isEmpty()) {
            return false;
        }
        return Boolean.valueOf(this.speeddial).booleanValue();
    }

    public boolean isUserWishlist() {
        if (this.wishlist == null || this.wishlist.isEmpty()) {
            return false;
        }
        return Boolean.valueOf(this.wishlist).booleanValue();
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setUserBeenThere(boolean beenthere) {
        this.beenthere = !beenthere ? "false" : "true";
    }

    public void setUserFavorite(boolean favorite) {
        this.favorite = !favorite ? "false" : "true";
    }

    public void setUserSpeedDial(boolean speeddial) {
        this.speeddial = !speeddial ? "false" : "true";
    }

    public void setUserWishlist(boolean wishlist) {
        this.wishlist = !wishlist ? "false" : "true";
    }
}
