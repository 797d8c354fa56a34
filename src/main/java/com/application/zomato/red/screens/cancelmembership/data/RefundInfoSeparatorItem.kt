/*
 * Separator row of the refund info page, holding its type tag and a mutable border colour read
 * from "border_color".
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Built for type ITEM_SEPERATOR.
 */
class RefundInfoSeparatorItem(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("border_color") var strokeColor: ColorData?
) : RefundInfoNextPageItem, Serializable
