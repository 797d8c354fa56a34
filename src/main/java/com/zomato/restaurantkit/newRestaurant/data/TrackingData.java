/*
 * Carries two CustomEventMetric payloads read from the JSON keys impression_data and click_data.
 * No accessors are declared, so outside code can reach these private fields only through
 * reflection, as Gson does.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.jumbo2.tables.CustomEventMetric;

import java.io.Serializable;

public class TrackingData implements Serializable {
    @SerializedName("impression_data")
    @Expose
    private CustomEventMetric impressionEvent;

    @SerializedName("click_data")
    @Expose
    private CustomEventMetric clickEvent;
}
