/*
 * Holds a pull-to-refresh payload parsed from JSON. The type string decides what kind of object
 * data becomes.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(PullToRefreshDeserializer::class)
class PullToRefreshData(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("data") val data: Any? = null
) {
    companion object
}
