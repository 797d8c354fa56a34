/*
 * Holds a top container's title, image, right icon button, gradient and click action, each read
 * from the JSON key named in its annotation.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, as SideBarItem does; every field defaults to null, so instances can be
 * built with only some fields set.
 */
data class TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("right_icon_button") val rightIcon: IconData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()
