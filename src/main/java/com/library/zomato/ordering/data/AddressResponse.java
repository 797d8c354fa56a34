/*
 * Wraps a server reply holding one address under "address" and a status string under "status",
 * both read from JSON.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResponse implements Serializable {

    @Expose
    @SerializedName("address")
    private UserAddress address;
    @Expose
    @SerializedName("status")
    private String status = null;

    public UserAddress getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }
}
