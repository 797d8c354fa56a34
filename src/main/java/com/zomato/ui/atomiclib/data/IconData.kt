package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * An icon-font glyph sent by the server: its hex code, size and colors, and what a tap on it
 * does. Every parameter has a default, so Gson can build it with the no-arg constructor.
 */
open class IconData(
    @Expose
    @SerializedName("code")
    var code: String? = null,
    @Expose
    @SerializedName("size")
    var size: Int? = null,
    @Expose
    @SerializedName("font_size")
    var fontSize: String? = null,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("border")
    var border: Border? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    @Expose
    @SerializedName("should_show_icon_on_scroll")
    open var shouldShowIconOnScroll: Boolean? = null,
    @Expose
    @SerializedName("url")
    var url: String? = null
) : BaseTrackingData(), Serializable {

    @Expose
    @SerializedName("tag")
    var tagData: TagData? = null

    /** The same code under the name the JSON key was read into. */
    var _code: String?
        get() = code
        set(value) {
            code = value
        }
}
