/*
 * Shared base that gives each sub-config an init flag parsed from the JSON key init.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class AppBlockerConfigBase {

    /**
     * Stays null when init is absent.
     */
    @Expose
    @SerializedName("init")
    var initialized: Boolean? = null
        private set

}
