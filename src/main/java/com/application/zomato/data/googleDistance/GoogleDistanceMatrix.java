/*
 * Maps a Google Distance Matrix JSON response through Gson: origin and destination address lists,
 * the result rows and the top-level status string, each with a getter and a setter.
 */
package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoogleDistanceMatrix {

    /**
     * The lists start empty, so a response missing these keys still yields non-null lists. An
     * explicit null in the JSON, or a null setter argument, replaces them with null.
     */
    @Expose
    @SerializedName("destination_addresses")
    private List<String> destinationAddresses = new ArrayList<String>();
    @Expose
    @SerializedName("origin_addresses")
    private List<String> originAddresses = new ArrayList<String>();
    @Expose
    @SerializedName("rows")
    private List<Row> rows = new ArrayList<Row>();
    /**
     * Has no default, so it is null until it is parsed or set.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }

    public void setDestinationAddresses(List<String> destinationAddresses) {
        this.destinationAddresses = destinationAddresses;
    }

    public List<String> getOriginAddresses() {
        return originAddresses;
    }

    public void setOriginAddresses(List<String> originAddresses) {
        this.originAddresses = originAddresses;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
