/*
 * Receipt events as nested maps, from an outer string key to an inner string key to a list of
 * strings, sent as "events".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiptsEventsBody(
        @Expose
        @SerializedName("events")
        val eventsMap: Map<String, Map<String, List<String>>>
) : Serializable
