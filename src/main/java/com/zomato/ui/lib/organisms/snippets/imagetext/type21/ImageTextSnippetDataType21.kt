/*
 * Carries the parsed content of a stacked image-and-text snippet: an image, a title, a subtitle,
 * and primary and secondary click actions. Gson fills each field from the annotated JSON key, and
 * the provider and interactive interfaces it implements expose them. As a data class, it gets
 * equals, hashCode and copy based on these five properties only.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class ImageTextSnippetDataType21(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
): InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker, TitleDataProvider, SubtitleDataProvider {
    /**
     * Returns true for both, so the base class's click and impression tracking is off for this
     * data.
     */
    override fun disableClickTracking() = true
    override fun disableImpressionTracking() = true
}
