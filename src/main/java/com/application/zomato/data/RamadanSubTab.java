/*
 * Models one Ramadan sub-tab: a subtitle plus a timings object whose JSON holds a list of strings.
 * Only the first timing string is exposed. getTiming falls back to an empty string when either the
 * object or the list is missing. Container wraps a sub-tab under the "subtab" key, as the JSON
 * array in RamadanTab needs.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class RamadanSubTab implements Serializable {

    @Expose
    @SerializedName("subtitle")
    public String subTitle;

    @Expose
    @SerializedName("timings")
    public Timings timings;

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * A null timings object gives an empty string instead of null.
     */
    public String getTiming() {
        if(timings != null) {
            return timings.getTiming();
        }
        return "";
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Replaces the whole Timings object with a one-element list, dropping any timings there
     * before.
     */
    public void setTiming(String timing) {
        timings = new Timings();
        timings.setTiming(timing);
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("subtab")
        public RamadanSubTab subTab;

        public RamadanSubTab getSubTab() {
            return subTab;
        }

        public void setSubTab(RamadanSubTab subTab) {
            this.subTab = subTab;
        }

    }

    public static class Timings implements Serializable {

        @Expose
        @SerializedName("timing")
        public ArrayList<String> timing;

        /**
         * A list of ["a", "b"] gives "a". A null or empty list gives an empty string.
         */
        public String getTiming() {
            if(timing != null && !timing.isEmpty()) {
                return timing.get(0);
            }

            return "";
        }

        public void setTiming(String timingText) {
            timing = new ArrayList<>();
            timing.add(timingText);
        }
    }
}
