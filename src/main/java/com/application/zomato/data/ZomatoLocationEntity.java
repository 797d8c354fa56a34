/*
 * Holds one location record that Gson reads from JSON, keyed by the @SerializedName names: city,
 * entity, delivery subzone, coordinates, restaurant count, an address list and nested city data.
 * Fields with initializers keep those defaults when a key is absent, because the implicit
 * no-argument constructor runs before Gson fills the fields. An explicit JSON null still
 * overwrites them. The class is Serializable, so Java serialization of an instance also needs the
 * UserAddress and CityDetails objects it holds to be serializable.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.UserAddress;

import java.io.Serializable;
import java.util.ArrayList;

public class ZomatoLocationEntity implements Serializable {

    @Expose
    @SerializedName("city_name")
    public String cityName = "";
    @Expose
    @SerializedName("city_id")
    public int cityId = 0;
    @Expose
    @SerializedName("real_city_name")
    public String realCityName = "";
    /**
     * Has no initializer, so it stays 0 when the key is missing. Only a getter exists, so it
     * cannot be changed through this class's API after parsing.
     */
    @Expose
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;
    /**
     * Stays null when the key is absent, so callers of getDeliverySubzoneName must allow for null.
     */
    @Expose
    @SerializedName("delivery_subzone_name")
    private String deliverySubzoneName;
    @Expose
    @SerializedName("entity_name")
    public String entityName = "";
    @Expose
    @SerializedName("entity_type")
    public String entityType = "";
    @Expose
    @SerializedName("entity_id")
    public int entityId = 0;
    /**
     * Both coordinates default to 0.0, so a missing latitude or longitude looks the same as a real
     * zero value.
     */
    @Expose
    @SerializedName("entity_latitude")
    public double entityLatitude = 0.0;
    @Expose
    @SerializedName("entity_longitude")
    public double entityLongitude = 0.0;
    @Expose
    @SerializedName("restaurant_count")
    public int restaurantCount;
    /**
     * Null unless the JSON carries address_obj or setUserAddresses is called. The getter returns
     * this same list, so changes made through it change the entity.
     */
    @Expose
    @SerializedName("address_obj")
    private ArrayList<UserAddress> userAddresses;

    /**
     * Starts as a fresh CityDetails, so getCityDetails is non-null unless the JSON gives null for
     * city or setCityDetails(null) is called.
     */
    @Expose
    @SerializedName("city")
    public CityDetails cd = new CityDetails();

    public CityDetails getCityDetails() {
        return cd;
    }

    public void setCityDetails(CityDetails cd) {
        this.cd = cd;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public double getEntityLatitude() {
        return entityLatitude;
    }

    public void setEntityLatitude(double entityLatitude) {
        this.entityLatitude = entityLatitude;
    }

    public double getEntityLongitude() {
        return entityLongitude;
    }

    public void setEntityLongitude(double entityLongitude) {
        this.entityLongitude = entityLongitude;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getRealCityName() {
        return realCityName;
    }

    public void setRealCityName(String realCityName) {
        this.realCityName = realCityName;
    }

    public int getRestaurantCount() {
        return restaurantCount;
    }

    public ArrayList<UserAddress> getUserAddresses() {
        return userAddresses;
    }

    public void setUserAddresses(ArrayList<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
    }

}
