/*
 * Holds one leg of a route, filled by Gson from JSON with snake_case keys: a distance and a
 * duration object, start and end addresses and locations, and two untyped lists. Only @Expose
 * fields map, each to the key named by its @SerializedName. The getters and setters read and write
 * the fields directly, with no checks and no copying.
 */
package com.zomato.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Leg implements Serializable{

    /**
     * This is a nested Distance holding a text and a Long value, and it stays null when the
     * distance key is absent from the JSON.
     */
    @Expose
    @SerializedName("distance")
    private Distance distance;
    /**
     * Duration has the same text and value shape as Distance, and it is also null when its key is
     * missing.
     */
    @Expose
    @SerializedName("duration")
    private Duration duration;
    @Expose
    @SerializedName("end_address")
    private String endAddress;
    @Expose
    @SerializedName("end_location")
    private EndLocation endLocation;
    @Expose
    @SerializedName("start_address")
    private String startAddress;
    @Expose
    @SerializedName("start_location")
    private StartLocation startLocation;
    /**
     * Because the elements are typed Object, Gson fills this list with its default types for each
     * JSON value, such as maps, lists, strings or doubles, rather than with a model class.
     */
    @Expose
    @SerializedName("traffic_speed_entry")
    private List<Object> trafficSpeedEntry;
    /**
     * This list is untyped in the same way as trafficSpeedEntry, so callers must cast or inspect
     * each element themselves.
     */
    @Expose
    @SerializedName("via_waypoint")
    private List<Object> viaWaypoint;

    /**
     * 
     * @return
     *     The distance
     */
    public Distance getDistance() {
        return distance;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public Duration getDuration() {
        return duration;
    }

    /**
     * 
     * @return
     *     The endAddress
     */
    public String getEndAddress() {
        return endAddress;
    }

    /**
     * 
     * @return
     *     The endLocation
     */
    public EndLocation getEndLocation() {
        return endLocation;
    }

    /**
     * 
     * @return
     *     The startAddress
     */
    public String getStartAddress() {
        return startAddress;
    }

    /**
     * 
     * @return
     *     The startLocation
     */
    public StartLocation getStartLocation() {
        return startLocation;
    }

    /**
     * 
     * @return
     *     The trafficSpeedEntry
     */
    public List<Object> getTrafficSpeedEntry() {
        // The method returns the field's own list, so any change a caller makes to it is seen by
        // this Leg.
        return trafficSpeedEntry;
    }

    /**
     * 
     * @return
     *     The viaWaypoint
     */
    public List<Object> getViaWaypoint() {
        return viaWaypoint;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    /**
     * 
     * @param endAddress
     *     The end_address
     */
    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * 
     * @param endLocation
     *     The end_location
     */
    public void setEndLocation(EndLocation endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * 
     * @param startAddress
     *     The start_address
     */
    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    /**
     * 
     * @param startLocation
     *     The start_location
     */
    public void setStartLocation(StartLocation startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * 
     * @param trafficSpeedEntry
     *     The traffic_speed_entry
     */
    public void setTrafficSpeedEntry(List<Object> trafficSpeedEntry) {
        // The caller's list reference is stored as it is, and null is accepted.
        this.trafficSpeedEntry = trafficSpeedEntry;
    }

    /**
     * 
     * @param viaWaypoint
     *     The via_waypoint
     */
    public void setViaWaypoint(List<Object> viaWaypoint) {
        this.viaWaypoint = viaWaypoint;
    }

}
