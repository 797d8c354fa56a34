/*
 * Holds a list of title-only items plus border and background colors for a boxed area of an alert,
 * all read by Gson and null when absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AlertDataContainerData (
    @SerializedName("items")
    @Expose
    val items: List<AlertDataContainerDataItem>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor : ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor : ColorData? = null
): Serializable
