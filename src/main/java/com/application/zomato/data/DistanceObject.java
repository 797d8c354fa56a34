/*
 * Holds one travel estimate: the travel mode, the distance and duration as display text, and their
 * numeric values as boxed Integers that may be null. The numeric values have no setters, so they
 * are filled through the five-argument constructor or the public fields.
 */
package com.application.zomato.data;

import java.io.Serializable;

public class DistanceObject implements Serializable {

    public TravelMode travelMode;
    public String distance;
    public String duration;
    /**
     * Boxed so that an absent value can stay null; unboxing such a value into an int throws
     * NullPointerException.
     */
    public Integer distanceValue;
    public Integer durationValue;

    public DistanceObject() {
    }

    public String getDistance() {
        return distance;
    }

    public Integer getDistanceValue() {
        return distanceValue;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getDurationValue() {
        return durationValue;
    }

    public TravelMode getTravelMode() {
        return travelMode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTravelMode(TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public enum TravelMode {
        DRIVING,
        WALKING,
        TRANSIT
    }

    public DistanceObject(TravelMode travelMode, String distance, String duration, Integer distanceValue, Integer durationValue) {
        this.travelMode = travelMode;
        this.distance = distance;
        this.duration = duration;
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
    }
}
