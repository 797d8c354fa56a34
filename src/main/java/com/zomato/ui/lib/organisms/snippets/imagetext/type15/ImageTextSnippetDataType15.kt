/*
 * Describes a JSON-deserialized item for one image-and-text snippet. Each field is bound by Gson
 * from the key in its @SerializedName, and every field is nullable and defaults to null, so keys
 * that are absent simply stay null. The inherited interfaces let list, click and background-colour
 * code handle it like other snippet items.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Only bgColor and cornerRadius are var, so they can be reassigned after parsing. Every other
 * field is fixed once the object is built.
 */
data class ImageTextSnippetDataType15(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitleData1: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitleData2: TextData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("progress_bar") @Expose val progressBarData: ProgressBarData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware
