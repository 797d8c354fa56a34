/*
 * Models a screen header parsed by Gson from JSON: title and subtitle texts, status-bar text
 * shade, background colour, image, active orders, a right button, order-switch data and a pill.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Some JSON keys differ from property names: subtitle1 fills subtitle, is_status_bar_light fills
 * isStatusBarTextColorLight and pill_data fills headerPillData. Renaming a property keeps parsing
 * intact, but changing a SerializedName value does not. Every field is nullable and defaults to
 * null, so absent keys stay null.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose var subtitle3: TextData? = null,
    @SerializedName("is_status_bar_light") @Expose var isStatusBarTextColorLight: Boolean? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("active_orders") @Expose val activeOrders: ArrayList<ActiveOrder>? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("switch_order_data") @Expose val switchOrderData: SwitchOrderData? = null,
    @SerializedName("pill_data") @Expose val headerPillData: HeaderPillData? = null
) : BaseTrackingData()
