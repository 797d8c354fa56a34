package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One origin-destination pair of a distance-matrix reply, with its distance and travel time.
 */
public class Element {

    @Expose
    @SerializedName("distance")
    private Distance distance;
    @Expose
    @SerializedName("duration")
    private Duration duration;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }
}
