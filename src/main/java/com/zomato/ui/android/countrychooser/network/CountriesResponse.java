/*
 * Holds one countries response as Gson maps it. The status, message and countries fields are read
 * from the JSON keys named in @SerializedName. When Gson is set to require @Expose, only these
 * three annotated fields are read or written. Serializable lets the object travel in a Bundle or
 * Intent.
 */
package com.zomato.ui.android.countrychooser.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.helpers.Country;

import java.io.Serializable;
import java.util.ArrayList;

public class CountriesResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("countries")
    private ArrayList<Country> countries;

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
