/*
 * Holds a key and value string pair for subtitle display, plus a config_id string; all three are
 * nullable and read from JSON by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplaySubtitleInfoData(

    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("config_id") val configId: String? = null): Serializable {

}
