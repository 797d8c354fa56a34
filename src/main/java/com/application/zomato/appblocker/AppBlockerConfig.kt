/*
 * Groups two optional sub-configs that Gson parses from the keys google_ads and dv.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppBlockerConfig {

    /**
     * Private with no accessor, so only this class can read it.
     */
    @Expose
    @SerializedName("google_ads")
    private var googleAds: GoogleAdsConfig? = null

    @Expose
    @SerializedName("dv")
    var dv: DvConfig? = null
        private set

}
