/*
 * Keeps up to three snapping configs (primary, secondary, current) in process-wide fields and
 * reports them as one analytics event. Callers set the fields, then call sendSnappedConfig, which
 * serializes each config to JSON with the network Gson and logs them as value1 to value3.
 * trackSnappingSkipped replaces the current config with an empty one and sends right away.
 */
package com.library.zomato.ordering.location

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.logging.CrashReporter
import java.io.Serializable

object LocationSnappingTracker {
    var primarySnappedConfig: SnappedLocConfig? = null
    var secondarySnappedConfig: SnappedLocConfig? = null
    var currentSnappedConfig: SnappedLocConfig? = null

    /**
     * Nothing is sent while all three configs are null. A null config among non-null ones is
     * serialized by Gson as the text "null". Any exception is logged rather than thrown.
     */
    fun sendSnappedConfig () {
        try {
            if (primarySnappedConfig != null || secondarySnappedConfig != null || currentSnappedConfig != null) {
                val gson: Gson = ZomatoNetworkHelper.getGson2()
                val track =
                    CustomEventMetric.Builder().apply {
                        eventName = "LocationSnappingConfig"
                        value1 = gson.toJson(primarySnappedConfig)
                        value2 = gson.toJson(secondarySnappedConfig)
                        value3 = gson.toJson(currentSnappedConfig)
                        // The snapped flag is also sent on its own. It is false when there is no
                        // current config.
                        extra = (currentSnappedConfig?.snapped ?: false).toString()
                    }
                JumboLogger.logEvent(track.build())
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * A precise fix could not be fetched, so snapping was skipped: the current config is reported
     * as not snapped.
     */
    fun trackSnappingSkipped() {
        // The empty config has all-null coordinates and snapped false. Because current is now
        // non-null, the send always goes through.
        currentSnappedConfig = SnappedLocConfig()
        sendSnappedConfig()
    }

    data class SnappedLocConfig (
        @Expose
        val latitude: Double? = null,
        @Expose
        val longitude: Double? = null,
        @Expose
        val accuracy: Float? = null,
        @Expose
        @SerializedName("time_taken")
        val timeTaken: Long? = null,
        val snapped: Boolean = false
    ) : Serializable {
        override fun toString(): String {
            return "SnappedLocConfig(" +
                    "latitude=" + latitude + ", " +
                    "longitude=" + longitude + ", " +
                    "accuracy=" + accuracy + ", " +
                    "timeTaken=" + timeTaken + ", " +
                    "snapped=" + snapped + ")"
        }
    }
}
