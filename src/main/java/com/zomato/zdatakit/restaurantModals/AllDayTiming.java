/*
 * Represents one day's opening time as a day label, a time string and a numeric weekday. A nested
 * wrapper unwraps it from a "timing" JSON key. Both classes have plain accessors and a clone built
 * on Object.clone.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllDayTiming implements Serializable, Cloneable {
    @Expose
    @SerializedName("day")
    public String day;

    @Expose
    @SerializedName("time")
    public String time;

    /**
     * Stored exactly as sent; nothing in this class checks its range.
     */
    @Expose
    @SerializedName("day_of_the_week")
    public int dayOfTheWeek;

    /**
     * Cloning the wrapper copies only the allDayTiming reference, so the clone and the original
     * share one AllDayTiming.
     */
    public static class Container implements Serializable, Cloneable{
        @Expose
        @SerializedName("timing")
        public AllDayTiming allDayTiming;

        public AllDayTiming getAllDayTiming() {
            return allDayTiming;
        }

        public void setAllDayTiming(AllDayTiming allDayTiming) {
            this.allDayTiming = allDayTiming;
        }

        @Override
        public Object clone() {
            Object clone;
            try{
                clone = super.clone();
            }catch(CloneNotSupportedException e){
                e.printStackTrace();
                clone = new Object();
            }
            return clone;
        }
    }

    public String getDay() {
        return day;
    }

    public int getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public String getTime() {
        return time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfTheWeek(int dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Copies the three fields. The strings are immutable, so changing the copy through its setters
     * leaves the original unchanged.
     */
    @Override
    public Object clone() {
        Object clone;
        try{
            clone = super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
            clone = new Object();
        }
        return clone;
    }
}
