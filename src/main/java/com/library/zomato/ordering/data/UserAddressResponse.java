/*
 * Top-level wrapper that Gson fills from a JSON object whose "response" key holds the
 * AddressResponse; getResponse returns null when that key is absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAddressResponse implements Serializable {

    @Expose
    @SerializedName("response")
    private AddressResponse response;

    public AddressResponse getResponse() {
        return response;
    }
}
