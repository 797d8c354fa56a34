/*
 * Carries the content of a marker's info window: an optional left icon, title, subtitle,
 * background colour and click action. Gson parses each of these, and each is nullable.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class MarkerInfoWindowData(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("title") @Expose val title : TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle : TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor : ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction : ActionItemData? = null
) : BaseTrackingData(), BgColorAware
