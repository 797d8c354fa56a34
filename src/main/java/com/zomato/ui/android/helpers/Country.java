/*
 * Serializable model of one country's id, name, ISO codes, dialing code and flag image URL, filled
 * in by Gson from the JSON keys named in @SerializedName, with plain getters and setters. @Expose
 * keeps each field when Gson is set to handle only exposed fields.
 */
package com.zomato.ui.android.helpers;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A model for country details
 */

public class Country implements Serializable {

    @SerializedName("country_id")
    @Expose
    private int mCountryId;

    @SerializedName("country_name_en")
    @Expose
    private String mCountryName;

    @SerializedName("country_alpha3_code")
    @Expose
    private String mCountryAlpha3Code;

    @SerializedName("country_alpha2_code")
    @Expose
    private String mCountryAlpha2Code;

    @SerializedName("country_isd_code")
    @Expose
    private int mCountryIsdCode;

    @SerializedName("country_flag")
    @Expose
    private String countryFlagUrl;

    @Expose
    private transient Drawable mFlagDrawable;

    public String getCountryAlpha2Code() {
        return mCountryAlpha2Code;
    }

    public String getCountryAlpha3Code() {
        return mCountryAlpha3Code;
    }

    /**
     * The flag is held both as a URL from JSON and as a drawable set in code, and neither one
     * updates the other here.
     */
    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public int getCountryIsdCode() {
        return mCountryIsdCode;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public Drawable getFlagDrawable() {
        return mFlagDrawable;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.mCountryAlpha2Code = countryAlpha2Code;
    }

    public void setCountryAlpha3Code(String countryAlpha3Code) {
        this.mCountryAlpha3Code = countryAlpha3Code;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setCountryIsdCode(int countryIsdCode) {
        this.mCountryIsdCode = countryIsdCode;
    }

    public void setCountryName(String countryName) {
        this.mCountryName = countryName;
    }

    public void setFlagDrawable(Drawable flagDrawable) {
        this.mFlagDrawable = flagDrawable;
    }
}
