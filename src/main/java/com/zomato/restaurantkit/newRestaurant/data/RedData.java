/*
 * Holds membership state from a "red_data" payload: unlock and unlocked page data, two integer
 * flags and a plan page version. The inner Container and RedResponseContainer model the envelope,
 * so the path to the data is Container.getResponse() and then getRedData().
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedData implements Serializable {

    @Expose
    @SerializedName("unlock_page_data")
    private UnlockPageData unlockPageData;

    @Expose
    @SerializedName("unlocked_page_data")
    private UnlockedPageData unlockedPageData;

    /**
     * Stored as an int from the JSON; isUserRedEnabled treats only 1 as true, so 0, 2 or a missing
     * key all read false.
     */
    @Expose
    @SerializedName("is_user_red")
    private int isUserRedEnabled=0;

    /**
     * Follows the same convention: isMembershipExpired returns true only for the value 1.
     */
    @Expose
    @SerializedName("is_expired")
    private int isExpired;

    /**
     * Defaults to an empty string rather than null when the key is missing.
     */
    @Expose
    @SerializedName("plan_page_version")
    private String planPageVersion="";

    public String getPlanPageVersion() {
        return planPageVersion;
    }

    public UnlockPageData getUnlockPageData() {
        return unlockPageData;
    }

    public UnlockedPageData getUnlockedPageData() {
        return unlockedPageData;
    }

    public boolean isMembershipExpired() {
        return isExpired == 1;
    }

    public boolean isUserRedEnabled() {
        return isUserRedEnabled == 1;
    }

    public void setIsUserRedEnabled(int isUserRedEnabled) {
        this.isUserRedEnabled = isUserRedEnabled;
    }

    public void setPlanPageVersion(String version) {
        this.planPageVersion = version;
    }





    /**
     * Maps the object found under "response", whose "red_data" key carries the RedData itself.
     */
    public class RedResponseContainer implements Serializable {

        @Expose
        @SerializedName("red_data")
        private RedData redData;


        public RedData getRedData() {
            return redData;
        }

    }

    public class Container implements Serializable {


        @Expose
        @SerializedName("response")
        private RedResponseContainer redResponseContainer;

        public RedResponseContainer getResponse() {
            return redResponseContainer;
        }
    }




}
