package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * An icon-font glyph shown in a circle (ZCircleIconView): glyph code and colour, fill, border,
 * button type ("solid" fills with the colour) and size, and what a tap does. explicitStrokeWidth
 * (px) is set by the app, not the server, and overrides the size's border width.
 */
open class CircularIconData(
    @Expose
    @SerializedName("code")
    var code: String? = null,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("size")
    var size: String? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    var explicitStrokeWidth: Int? = null
) : BaseTrackingData(), Serializable
