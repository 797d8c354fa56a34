/*
 * Describes a banner read from JSON: a media item plus optional gradient, background color,
 * overlap factor, aspect ratio and click action. It implements the gradient, background-color and
 * click-action interfaces so shared UI code can read those values generically, and it inherits
 * tracking state from BaseTrackingData.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.media.Media

data class BannerData(
    @Expose
    @SerializedName("media")
    val banner: Media? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("overlap_factor")
    var overlapFactor: Float? = 0f,
    @Expose
    @SerializedName("aspect_ratio")
    var aspectRatio: Float? = 1f,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
) : BaseTrackingData(), GradientDataProvider, BgColorAware, ClickActionProvider
