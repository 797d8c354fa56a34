/*
 * Holds the data for one image-and-text snippet: image, title, subtitle, tag, gradient, corner
 * radius, a form value, and click and secondary click actions. It implements many shared
 * interfaces, so list, decoration, background and checkable-form code can read it through those
 * contracts without knowing this type. Selection and checkability are mutable, so they can change
 * after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.CheckableItem
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.interfaces.ItemMarker
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData

data class ImageTextSnippetDataType5(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean = false,
    @Expose @SerializedName("is_checkable") override var checkable: Boolean = false,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var extraData: ItemMarker? = null,
    override var id: String? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var height: Int = Int.MIN_VALUE,
    override var noOfItemsPerScreen: Float? = null
) : InteractiveBaseSnippetData(), CheckableFormFieldData, HasRightIcon, BgColorHolder, DecorationMarker, BgColorAware,
    SpanLayoutHolder, ImageTextDataProvider, CheckableItem, TitleDataProvider, SubtitleDataProvider
