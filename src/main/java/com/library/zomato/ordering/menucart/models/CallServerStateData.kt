/*
 * Display data for one call-server state: title text, image, background colour and the action to
 * run on click, each read from JSON by Gson and nullable.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CallServerStateData(
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
): Serializable
