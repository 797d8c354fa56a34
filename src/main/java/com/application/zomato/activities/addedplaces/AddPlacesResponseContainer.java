/*
 * Outer JSON wrapper for the added-places API. Gson fills its single response field, and the
 * activity reads the status and the list through it.
 */
package com.application.zomato.activities.addedplaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddPlacesResponseContainer implements Serializable {

    @SerializedName("response")
    @Expose
    private AddedPlacesResponse response;

    /**
     * @return The response
     */
    public AddedPlacesResponse getResponse() {
        return response;
    }
}
