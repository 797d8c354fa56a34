/*
 * Describes one bookable time slot from JSON: the date, raw time, display time, a nearness weight
 * and request parameters. Container wraps one slot under the "timeslot" key, the form in which
 * SeatingArea receives its list. ReqParams holds a correlation string and a restaurant location id
 * for the slot.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSlot implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("display_time")
    private String displayTime;

    @Expose
    @SerializedName("req_params")
    private ReqParams reqParams;

    /**
     * An Integer, so it is null when the key is absent; callers that unbox it must check first.
     */
    @Expose
    @SerializedName("near_weight")
    private Integer nearWeight;

    @Expose
    @SerializedName("time")
    private String time;

    public String getDate() {
        return date;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Integer getNearWeight() {
        return nearWeight;
    }

    public ReqParams getReqParams() {
        return reqParams;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setNearWeight(Integer nearWeight) {
        this.nearWeight = nearWeight;
    }

    public void setReqParams(ReqParams reqParams) {
        this.reqParams = reqParams;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("timeslot")
        private TimeSlot timeSlot;

        public TimeSlot getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(TimeSlot timeSlot) {
            this.timeSlot = timeSlot;
        }
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * TimeSlot. Its location id key is capitalized, unlike the snake-case keys elsewhere, and must
     * match the JSON exactly.
     */
    public final class ReqParams implements Serializable {

        @Expose
        @SerializedName("correlation_data")
        private String correlationData;

        @Expose
        @SerializedName("RestaurantLocationId")
        private Integer restaurantLocationId;
    }
}
