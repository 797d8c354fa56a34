/*
 * Gson-filled settings whose public getters sit beside private setters, so outside code can read
 * them but not assign them. Each is nullable and stays null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GlowingChoiceConfig : Serializable {
    @SerializedName("cooldown_period")
    @Expose
    var coolDownPeriod: Long? = null
        /**
         * The private setter does not stop Gson, which writes fields by reflection.
         */
        private set

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null
        private set

    @SerializedName("inactive_delay_timer")
    @Expose
    var inactiveDelayTimer: Long? = null
        private set

    @SerializedName("repeat_count")
    @Expose
    var repeatCount: Int? = null
        private set

    @SerializedName("should_show_only_once")
    @Expose
    var shouldShowOnce: Boolean? = null
        private set
}
