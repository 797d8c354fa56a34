/*
 * Page-level settings of the list response, holding just an optional background colour read from
 * "bg_color".
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class HomeListGenericResponseConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
