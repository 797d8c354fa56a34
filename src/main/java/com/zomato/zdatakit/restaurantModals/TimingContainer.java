package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The restaurant's customised timings ("all_timings_customized"); null when the key is absent.
 */
public class TimingContainer implements Serializable {
    @Expose
    @SerializedName("happy_hours")
    public List<TimingObject> happyHours;

    public List<TimingObject> getHappyHours() {
        return happyHours;
    }
}
