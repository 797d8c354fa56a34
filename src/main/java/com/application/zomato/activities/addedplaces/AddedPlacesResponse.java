/*
 * Inner payload of the added-places API. It holds a status string that the activity compares with
 * success, and the list of places, which Gson reads from the nested response key.
 */
package com.application.zomato.activities.addedplaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddedPlacesResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private ArrayList<AddedPlace> addedPlaces;

    public ArrayList<AddedPlace> getAddedPlaces() {
        return addedPlaces;
    }

    public String getStatus() {
        return status;
    }
}
