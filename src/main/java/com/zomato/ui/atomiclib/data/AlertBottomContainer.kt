/*
 * Describes an alert's bottom strip, read by Gson: an optional background color and title text,
 * both left null when their keys are absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class AlertBottomContainer(
    @SerializedName("bg_color")
    @Expose
    var bgColor : ColorData? = null,
    @SerializedName("title")
    @Expose
    var titleData: TextData? = null
): Serializable
