/*
 * Gson model of a v2 image-text type 30 card: an image, a title and up to three subtitles, a
 * button, colours, a gradient, card UI settings and a bottom separator, listed as a recycler row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * clickAction holds the single main action and secondaryClickActions a list of further ones, which
 * may be null or empty. Every field is nullable with a null default, so an absent key, or the
 * default constructor, leaves that part unset.
 */
data class V2ImageTextSnippetDataType30(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("card_ui") @Expose val cardUIData: CardUIData? = null
) : BaseSnippetData(), UniversalRvData
