/*
 * Holds the server-driven content of a type-12 restaurant card: title and subtitle, a subtitle
 * button, a background colour, gradient or media, nested rating, top and bottom containers, and a
 * nudge. Gson fills each field from the JSON key in its @SerializedName, and every field defaults
 * to null, so a missing key leaves that part absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * titleData and subtitleData override TitleSubtitleProvider, so generic code can read them without
 * knowing this type. additionalInfoData reuses the BottomContainerData shape under the
 * additional_info key, so one type describes two separate blocks. bgColor, gradientColorData and
 * bgMedia are independent fields, and nothing here chooses among them.
 */
data class V2RestaurantCardDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle_button")
    val subtitleButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("rating_container")
    val ratingContainerData: RatingContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose
    @SerializedName("nudge_info")
    val nudgeInfoData: NudgeInfoData? = null,
    @Expose
    @SerializedName("additional_info")
    val additionalInfoData: BottomContainerData? = null,
) : BaseSnippetData(), UniversalRvData, HasRightButton, TitleSubtitleProvider
