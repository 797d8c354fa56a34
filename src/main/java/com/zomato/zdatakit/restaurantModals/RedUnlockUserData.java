/*
 * Holds a user's name, phone number, phone country code and country id, and a profile image URL,
 * all filled by Gson from JSON. The country code and id are kept as strings and are not parsed.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedUnlockUserData implements Serializable {


    /**
     * Stored apart from phone; nothing here joins the code and the number.
     */
    @Expose
    @SerializedName("phone_country_code")
    private String countryCode;

    @Expose
    @SerializedName("phone_country_id")
    private String countryId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Has a getter but no setter, so only deserialization assigns it.
     */
    @Expose
    @SerializedName("user_profile_image")
    private String userProfileImage;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
