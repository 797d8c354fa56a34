/*
 * Describes one edition feed snippet item as Gson binds it from JSON, and exposes its titles,
 * colors, gradient, border and corners through the view pager item, selection, decoration and
 * background-style types it extends. Every property is nullable, so a key absent from the JSON
 * leaves that property null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData

data class EditionFeedSnippetType1Data(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData?,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData?,

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData?,

    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData?,

    override var shouldShowMargin: Boolean?,
    override var hasElevation: Boolean?,
    override var cornerRadius: Int?
) : ViewPagerGenericSnippetItemData(), Selectable, DecorationMarker, BackgroundStyleData
