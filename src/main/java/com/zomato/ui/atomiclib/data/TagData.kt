package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A small labelled pill sent by the server: its text, fill (solid or gradient), border, size and
 * an optional leading image or icon. Every parameter has a default, so Gson can build it with the
 * no-arg constructor.
 */
open class TagData(
    @Expose
    @SerializedName("title")
    var tagText: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    var tagColorData: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("size")
    var tagSize: String? = null,
    @Expose
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("alignment")
    var alignment: String? = null,
    @Expose
    @SerializedName("layout_config")
    var layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("image")
    var image: ImageData? = null,
    @Expose
    @SerializedName("icon")
    var iconData: IconData? = null,
    /** A colour string ("#rrggbb"), used when tagColorData is absent. */
    var tagColor: String? = null,
    @Expose
    @SerializedName("transparency")
    var transparency: Double? = null
) : BaseTrackingData(), Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    override fun toString(): String = "TagData(tagText=$tagText, tagSize=$tagSize)"
}
