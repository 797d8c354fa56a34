/*
 * Holds a status display's state string, up to four text lines, an optional pill and a background
 * image, all read by Gson from snake_case JSON keys. Every field defaults to null, so missing keys
 * stay null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class MQTTStateData(

    @SerializedName("state")
    @Expose
    val state: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: String? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: String? = null,

    @SerializedName("pill_data")
    @Expose
    val pillData: MQTTPillData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
) : Serializable
