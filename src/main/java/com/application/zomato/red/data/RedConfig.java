/*
 * Holds feature flags and a showcase read by Gson, with Container2 wrapping it under the
 * "response" key.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Showcase;

import java.io.Serializable;

public class RedConfig implements Serializable {

    @SerializedName("is_city_red")
    @Expose
    public int isRedEnabled;
    @SerializedName("is_user_red")
    @Expose
    public int isUserRedEnabled;
    @SerializedName("showcase")
    @Expose
    public Showcase redShowcase;

    public int getIsRedEnabled() {
        return isRedEnabled;
    }

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or a missing key (read as 0) all return
     * false. getIsRedEnabled, by contrast, returns the raw int.
     */
    public boolean getIsUserRedEnabled() {
        return isUserRedEnabled == 1;
    }

    public Showcase getRedShowcase() {
        return redShowcase;
    }

    public void setIsRedEnabled(int isRedEnabled) {
        this.isRedEnabled = isRedEnabled;
    }

    public static final class Container2 {

        @SerializedName("response")
        @Expose
        public RedConfig response;
    }
}
