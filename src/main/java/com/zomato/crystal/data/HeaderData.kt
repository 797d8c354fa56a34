/*
 * Describes a header block that Gson parses from JSON. Each property is bound to a snake_case key
 * through @SerializedName and defaults to null, so any key missing from the payload stays null.
 * The header nests other models, such as active orders, a switch-order block, a pill, a background
 * image and a refresh button, and it inherits from BaseTrackingData. Properties declared with var
 * can still be replaced after parsing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Note that the JSON key subtitle1 fills the property named subtitle.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    var subtitle3: TextData? = null,
    @SerializedName("is_status_bar_light")
    @Expose
    var isStatusBarTextColorLight: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("active_orders")
    @Expose
    var activeOrders: ArrayList<ActiveOrder>? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("switch_order_data")
    @Expose
    var switchOrderData: SwitchOrderData? = null,
    @SerializedName("pill_data")
    @Expose
    val headerPillData: HeaderPillData? = null,
    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null,
    @SerializedName("refresh_button_data")
    @Expose
    var refreshButtonData: DelayActionButtonData? = null
) : BaseTrackingData()
