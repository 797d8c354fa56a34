/*
 * Gson model of one timing row, filled from the keys named on each field. Its fields are public
 * and also have getters. The empty constructor lets Gson create it, and the four-value constructor
 * builds a row in code.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * One timing row: the hours and the days they apply to, each as plain text and as TextData.
 */
public class TimingObject implements Serializable {
    @Expose
    @SerializedName("timing")
    public String timing;

    @Expose
    @SerializedName("days")
    public String days;

    /**
     * timingData and daysData are the styled forms of timing and days. Nothing keeps the two forms
     * in step, so either one may be null on its own.
     */
    @Expose
    @SerializedName("timing_data")
    public TextData timingData;

    @Expose
    @SerializedName("days_data")
    public TextData daysData;

    public TimingObject() {
    }

    /**
     * Stores the four values exactly as given, with no null checks.
     */
    public TimingObject(String timing, String days, TextData timingData, TextData daysData) {
        this.timing = timing;
        this.days = days;
        this.timingData = timingData;
        this.daysData = daysData;
    }

    public String getTiming() {
        return timing;
    }

    public String getDays() {
        return days;
    }

    public TextData getTimingData() {
        return timingData;
    }

    public TextData getDaysData() {
        return daysData;
    }
}
