/*
 * Page-wide styling parsed from JSON; for now only a nullable, reassignable background colour.
 */
package com.application.zomato.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PageUIConfig(
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
) : Serializable
