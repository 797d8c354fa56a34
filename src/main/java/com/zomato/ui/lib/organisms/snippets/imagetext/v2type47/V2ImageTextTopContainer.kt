/*
 * Describes the header block of the type 47 snippet: title, right title, subtitle, background and
 * border colors, a click action and a media item, all read by Gson from snake_case keys. Title,
 * subtitle, background color and click action are exposed through shared provider interfaces, so
 * generic code can read them without knowing this class, while rightTitleData, borderColor and
 * media are reachable only through the class itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * The key subtitle1 feeds subtitleData; every field defaults to null, so a missing key leaves that
 * value null.
 */
data class V2ImageTextTopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("media")
    val media: Media? = null,
    var disableImpressionTracking: Boolean = false
) : BaseTrackingData(), BgColorHolder, ClickActionProvider, TitleDataProvider, SubtitleDataProvider {
    override fun disableImpressionTracking() = disableImpressionTracking
}
