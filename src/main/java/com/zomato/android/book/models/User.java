/*
 * Extends UserCompact with two more JSON fields, the phone ISO code and whether the phone is
 * verified, each with a getter and setter. isPhoneVerified is a primitive boolean, so a user
 * without the "is_phone_verified" key reads as not verified.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

/**
 * User model class extension of User Compact
 */

public class User extends UserCompact {

    public String getCountryCode() {
        return countryCode;
    }

    @Expose
    @SerializedName("phone_iso_code")
    private String countryCode;

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    @Expose
    @SerializedName("is_phone_verified")
    private boolean isPhoneVerified;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
