/*
 * Gson-mapped, Serializable payload with a polling config, a current-state string and a map of
 * state keys to per-state display data; every field may be null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.polling.PollDataConfig
import java.io.Serializable

data class CallServerData(
    @SerializedName("poll_config")
    @Expose
    val pollConfig: PollDataConfig? = null,
    @SerializedName("current_state")
    @Expose
    val currentState: String? = null,
    @SerializedName("states")
    @Expose
    val states : HashMap<String, CallServerStateData>? = null
): Serializable
