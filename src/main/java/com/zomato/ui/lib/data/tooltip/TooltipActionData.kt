/*
 * Describes a tooltip delivered as an action payload: title, subtitle, image, right button,
 * background color, icon, delay, auto-dismiss time, view id and tooltip count.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Implementing ActionData lets this class be used wherever an ActionData is expected. Several
 * Kotlin names differ from their JSON keys: right_button becomes btn, delay becomes delayInSec and
 * icon becomes iconData. A property can be renamed without changing the JSON only if its
 * SerializedName stays the same.
 */
data class TooltipActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_button") @Expose val btn: ButtonData? = null,
    @SerializedName("delay") @Expose val delayInSec: Int? = null,
    @SerializedName("auto_dismiss_after") @Expose val autoDismissAfter: Int? = null,
    @SerializedName("view_id") @Expose val viewId: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("tooltip_count") @Expose val tooltipCount: Int? = null
) : ActionData {}
