/*
 * Models a rating tag with title, subtitle, right icon, size, underline flag and background and
 * border colors, each filled by Gson from its @SerializedName key.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The overridden titleData, subtitleData and bgColor satisfy BgColorHolder, so this tag can be
 * used wherever that interface is expected.
 */
class V2TagRatingData : BgColorHolder, Serializable {
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("right_icon")
    var iconData: IconData? = null

    @Expose
    @SerializedName("size")
    var tagSize: String? = null

    /**
     * Nullable, so an absent or null show_underline stays null rather than false.
     */
    @Expose
    @SerializedName("show_underline")
    var showUnderline: Boolean? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null
}
