/*
 * Gson model of the page config, holding the page background color read from bg_color, or null
 * when it is absent.
 */
package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class PageConfigData(
    @Expose @SerializedName("bg_color") val pageBgColor: ColorData? = null
) : Serializable
