package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking entry sent by the server: the table (event type) it goes to, its payload and the
 * event names to use for a click and for an impression.
 */
data class TrackingData(
    @Expose
    @SerializedName("table")
    val tableName: String? = null,
    @Expose
    @SerializedName("payload")
    val payload: String? = null,
    @Expose
    @SerializedName("event_names")
    val eventNames: EventNames? = null,
    @Expose
    @SerializedName("common_payload")
    var commonPayload: String? = null
) : Serializable {

    data class EventNames(
        @Expose
        @SerializedName("tap")
        val click: String? = null,
        @Expose
        @SerializedName("impression")
        var impression: String? = null,
        /** Payloads of the other triggers, by trigger name. */
        val extras: Map<String, String?>? = null
    ) : Serializable {
        fun getPayload(trigger: String): String? = when (trigger) {
            "tap" -> click
            "impression" -> impression
            else -> extras?.get(trigger)
        }
    }
}
