/*
 * Holds a section header row that Gson reads by the serialized names on the content fields.
 * topRadius, bottomRadius and highlightData have no JSON key given. They are vars, so RadiusHolder
 * and HighlightHolder can set them on the row after it is parsed. bgColor is read from "bg_color"
 * and also stays writable through BgColorAware. Tracking data comes from BaseTrackingData. Being a
 * data class, copies and equality cover every constructor field, including these settable ones.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Section header row: optional image, a title, two subtitles split by a separator, and on the
 * right a button, an icon or an offer tag (first one present wins).
 */
data class ImageTextSnippetDataTypeHeader(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("left_underlined_subtitle") @Expose val leftUnderlinedSubtitleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_offer_text") @Expose val rightOfferTextData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("identification") @Expose val identification: IdentificationData? = null,
    override var highlightData: SnippetHighlightData? = null
) : BaseTrackingData(), UniversalRvData, BgColorAware, RadiusHolder, HighlightHolder, IdentificationProvider {

    /**
     * Exposes the JSON "identification" field under the IdentificationProvider name. It is a
     * getter over a val, so it always returns that parsed value and cannot be set on its own.
     */
    override val identificationData: IdentificationData?
        get() = identification
}
