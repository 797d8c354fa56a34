/*
 * Represents a restaurant entry together with the current user's flags for it. Gson fills it from
 * JSON, a second constructor copies from a RestaurantCompact, and Parcelable support carries a
 * subset of fields between Android components. Location, rating and the user flags live in nested
 * objects, and most getters and setters pass through to them, converting between the strings
 * stored there and doubles, ints or booleans. Container wraps a restaurant under "restaurant" and
 * turns its name from HTML to text when read.
 */
package com.zomato.zdatakit.userModals;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.RestaurantLocation;

import java.io.Serializable;

public class Wishlistitem implements Serializable, Parcelable {
    /**
     * Rebuilds items through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<Wishlistitem> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new Wishlistitem(parcel);
        }

        public final Object[] newArray(int size) {
            return new Wishlistitem[size];
        }
    };

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("mobile_phone")
    public String phone;

    @Expose
    @SerializedName("cuisines")
    public String cuisines;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("thumb")
    public String thumb;

    @Expose
    @SerializedName("location")
    public RestaurantLocation location;

    @Expose
    @SerializedName("user_rating")
    public UserRating userRating;

    @Expose
    @SerializedName("user")
    public Wishlistuser wishlistuser;

    @Expose
    @SerializedName("id")
    public int id;

    public boolean wishlistRunning;

    /**
     * Starts with empty nested objects and "" strings so the pass-through getters work on an item
     * built by hand; thumb is left null.
     */
    public Wishlistitem() {
        this.location = new RestaurantLocation();
        this.userRating = new UserRating();
        this.wishlistuser = new Wishlistuser();
        this.name = "";
        this.cuisines = "";
        this.url = "";
        this.id = 0;
        this.phone = "";
        this.wishlistRunning = false;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two items are equal when their ids match, whatever their other fields hold.
     */
    public boolean equals(Object obj) {
        return obj instanceof Wishlistitem && ((Wishlistitem) obj).get_id() == this.id;
    }

    public int getCityId() {
        return this.location.getCityId();
    }

    /**
     * Location stores latitude as a string: null or empty gives 0.0, "12.97" gives 12.97, and
     * other non-numeric text throws NumberFormatException.
     */
    public double getLatitude() {
        if (TextUtils.isEmpty(this.location.getLatitude())) {
            return 0.0d;
        }
        return Double.valueOf(this.location.getLatitude()).doubleValue();
    }

    public String getLocality() {
        return this.location.getLocality();
    }

    public String getLocalityVerbose() {
        return this.location.getLocalityVerbose();
    }

    public RestaurantLocation getLocation() {
        return this.location;
    }

    public double getLongitude() {
        if (TextUtils.isEmpty(this.location.getLongitude())) {
            return 0.0d;
        }
        return Double.parseDouble(this.location.getLongitude());
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Parses the aggregate rating string, so "3.5" gives 3.5 and null or empty gives 0.0.
     * Non-numeric text throws NumberFormatException rather than being reported as in
     * UserRating.getAggregateRatingNumber.
     */
    public double getRating() {
        if (this.userRating.aggregateRating == null || this.userRating.aggregateRating.isEmpty()) {
            return 0.0d;
        }
        return Double.parseDouble(this.userRating.aggregateRating);
    }

    public String getRatingColor() {
        return this.userRating.ratingColor;
    }

    public String getRatingText() {
        return this.userRating.ratingText;
    }

    public String getThumb() {
        return this.thumb;
    }

    public UserRating getUserRating() {
        return this.userRating;
    }

    /**
     * Parses the votes string, so "42" gives 42. A missing rating or a null or empty string gives
     * 0, and text that is not a whole number throws NumberFormatException.
     */
    public int getVotes() {
        if (this.userRating != null && this.userRating.votes != null && !this.userRating.votes.isEmpty()) {
            return Integer.parseInt(this.userRating.votes);
        }
        return 0;
    }

    public boolean getWishlistRunning() {
        return this.wishlistRunning;
    }

    public Wishlistuser getWishlistuser() {
        return this.wishlistuser;
    }

    public String get_cuisines() {
        return this.cuisines;
    }

    public int get_id() {
        return this.id;
    }

    public String get_url() {
        return this.url;
    }

    public boolean isBeenthere() {
        return this.wishlistuser.isUserBeenThere();
    }

    public boolean isFav() {
        return this.wishlistuser.isUserFavourite();
    }

    public boolean isSpeedDial() {
        return this.wishlistuser.isUserSpeedDial();
    }

    public boolean isWishList() {
        return this.wishlistuser.isUserWishlist();
    }

    public void setBeenthere(boolean beenthere) {
        this.wishlistuser.setUserBeenThere(beenthere);
    }

    public void setCityId(int cityId) {
        this.location.setCityId(cityId);
    }

    public void setFav(boolean fav) {
        this.wishlistuser.setUserFavorite(fav);
    }

    /**
     * Stored as its decimal string, so 12.97 becomes "12.97", which getLatitude parses back.
     */
    public void setLatitude(double latitude) {
        this.location.setLatitude(String.valueOf(latitude));
    }

    public void setLongitude(double longitude) {
        this.location.setLongitude(String.valueOf(longitude));
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRatingColor(String ratingColor) {
        this.userRating.ratingColor = ratingColor;
    }

    public void setRatingText(String ratingText) {
        this.userRating.ratingText = ratingText;
    }

    public void setSpeedDial(boolean speedDial) {
        this.wishlistuser.setUserSpeedDial(speedDial);
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Stores the count as a string, so 42 becomes "42" and getVotes reads back 42.
     */
    public void setVotes(int votes) {
        this.userRating.votes = String.valueOf(votes);
    }

    public void setWishList(boolean wishList) {
        this.wishlistuser.setUserWishlist(wishList);
    }

    public void setWishlistRunning(boolean value) {
        this.wishlistRunning = value;
    }

    /**
     * Writes the id, the five strings and the running flag as a byte; the nested location, rating
     * and user flags are not written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.cuisines);
        parcel.writeString(this.url);
        parcel.writeString(this.thumb);
        parcel.writeByte(this.wishlistRunning ? (byte) 1 : (byte) 0);
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("restaurant")
        public Wishlistitem wishlistitem;

        public Wishlistitem getWishlistitem() {
            // Converts the name in place, so the returned item and any later read of the field
            // hold the plain-text form.
            this.wishlistitem.name = Strings.htmlToText(this.wishlistitem.getName());
            return this.wishlistitem;
        }

        public void setWishlistitem(Wishlistitem wishlistitem) {
            this.wishlistitem = wishlistitem;
        }
    }

    /**
     * Starts from fresh nested objects, then replaces location with the restaurant's own location
     * object. Rating colour, rating text and the editor overall rating, as a string, are copied
     * into the new UserRating. Of the user flags only wishlist is copied: favourite, been-there
     * and speed dial stay "false", and url stays null.
     */
    public Wishlistitem(RestaurantCompact restaurantCompact) {
        this.location = new RestaurantLocation();
        this.userRating = new UserRating();
        this.wishlistuser = new Wishlistuser();
        this.name = restaurantCompact.getName();
        this.cuisines = restaurantCompact.getCuisines();
        this.location = restaurantCompact.getLocation();
        this.userRating.ratingColor = restaurantCompact.getRatingColor();
        this.userRating.ratingText = restaurantCompact.getRatingText();
        this.thumb = restaurantCompact.getThumbimage();
        this.id = restaurantCompact.getId();
        this.userRating.aggregateRating = String.valueOf(restaurantCompact.getRatingEditorOverall());
        this.phone = restaurantCompact.getPhone();
        this.wishlistuser.setUserWishlist(restaurantCompact.isUserWishlist());
    }

    /**
     * Reads the same seven values in the same order that writeToParcel writes them, so a change to
     * one method must be made to the other.
     */
    public Wishlistitem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.cuisines = in.readString();
        this.url = in.readString();
        this.thumb = in.readString();
        this.wishlistRunning = in.readByte() != 0;
    }
}
