/*
 * Carries a pickup card: address, locality, distance and time texts, colour strings for the card,
 * and directions holding a text and a latitude/longitude point. Gson fills it from JSON. The
 * fields are public, so callers can read them directly or through the getters. The constructor
 * sets only the texts and the directions, leaving the address and all three colours null until
 * JSON or setAddress provides them; the colours have no setters.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupAddress implements Serializable {

    @Expose
    @SerializedName("address_text")
    public String address;

    /**
     * Colour values are kept as the strings received; nothing here parses them or checks their
     * format.
     */
    @Expose
    @SerializedName("card_background_color")
    public String backgroundColor;

    @Expose
    @SerializedName("separator_color")
    public String separatorColor;

    @Expose
    @SerializedName("title_text_color")
    public String titleColor;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("locality_text")
    public String locality;

    @Expose
    @SerializedName("takeaway_distance_text")
    public String distanceText;

    @Expose
    @SerializedName("takeaway_time_text")
    public String pickupTime;

    @Expose
    @SerializedName("directions")
    public PickupDirection pickupDirection;

    /**
     * Arguments come in the order title, locality, distance text, pickup time, then directions.
     * The four leading parameters are all strings, so passing them in the wrong order still
     * compiles.
     */
    public PickupAddress(String title, String locality, String distanceText, String pickupTime, PickupDirection pickupDirection) {
        this.title = title;
        this.locality = locality;
        this.distanceText = distanceText;
        this.pickupTime = pickupTime;
        this.pickupDirection = pickupDirection;
    }

    public String getAddress() {
        return address;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getLocality() {
        return locality;
    }

    public PickupDirection getPickupDirection() {
        return pickupDirection;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPickupDirection(PickupDirection pickupDirection) {
        this.pickupDirection = pickupDirection;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Groups the directions text with a Location point; either one is null when the JSON omits it.
     */
    public static class PickupDirection implements Serializable {

        @Expose
        @SerializedName("location")
        public Location location;

        @Expose
        @SerializedName("text")
        public String text;

        public Location getLocation() {
            return location;
        }

        public String getText() {
            return text;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Coordinates are primitive doubles, so a missing latitude or longitude reads as 0.0, not
         * null. Callers cannot tell that apart from a real zero coordinate.
         */
        public static class Location implements Serializable {

            @Expose
            @SerializedName("latitude")
            public double latitude;

            @Expose
            @SerializedName("longitude")
            public double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }


}
