/*
 * Holds the picture-in-picture title and subtitle from a tracking payload's "pip_data" object,
 * each null when missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPIPData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null
) : Serializable
