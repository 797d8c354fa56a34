/*
 * Holds a restaurant's address details and coordinates, filled by Gson from JSON or built by one
 * of three constructors. Latitude and longitude are kept as strings, so callers must parse them
 * before any arithmetic. The name-only and no-arg constructors set address, locality and city to
 * empty strings and both coordinates to "0", while the full constructor copies its arguments as
 * given.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantLocation  implements Serializable {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("city_id")
    private int cityId;

    @Expose
    @SerializedName("country_id")
    private int countryID;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("locality")
    private String locality;

    @Expose
    @SerializedName("locality_verbose")
    private String localityVerbose;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("map_url")
    private String mapImageUrlWithoutSize;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Parameters come in the order locality, name, latitude, longitude, address, city, map URL,
     * then verbose locality, which differs from the field order. cityId and countryID stay at 0
     * and must be set with their setters.
     */
    public RestaurantLocation(String locality, String name, String lat, String Long, String address, String city, String mapImageUrlWithoutSize, String localityVerbose) {
        this.locality = locality;
        this.name = name;
        this.latitude = lat;
        this.longitude = Long;
        this.address = address;
        this.localityVerbose = localityVerbose;
        this.city = city;
        this.mapImageUrlWithoutSize = mapImageUrlWithoutSize;
    }

    /**
     * Uses the same defaults as the no-arg constructor and also sets the name; localityVerbose and
     * the map URL stay null.
     */
    public RestaurantLocation(String name) {
        this.name = name;
        this.address = "";
        this.latitude = "0";
        this.longitude = "0";
        this.locality = "";
        this.countryID = 0;
        this.city = "";
        this.cityId = 0;
    }

    /**
     * Address, locality, city and coordinates get non-null values, but name, localityVerbose and
     * the map URL stay null.
     */
    public RestaurantLocation() {
        this.address = "";
        this.latitude = "0";
        this.longitude = "0";
        this.locality = "";
        this.countryID = 0;
        this.city = "";
        this.cityId = 0;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocality() {
        return locality;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMapImageUrlWithoutSize() {
        return mapImageUrlWithoutSize;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocalityVerbose(String localityVerbose) {
        this.localityVerbose = localityVerbose;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
