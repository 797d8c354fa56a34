/*
 * Holds parsed content for an image-and-text item of a view pager: title, two subtitles, main
 * image, image list, alignment, background colour and card styling. Gson maps each annotated
 * property from its JSON key. The implemented interfaces let decoration, background colour, span
 * layout and spacing handling work with it.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData

/**
 * Some keys differ from the property names: "subtitle2" fills subTitleData2 and "card" fills
 * containerData. spanLayoutConfig and spacingConfiguration have no JSON annotations, and like
 * bgColor they are vars, so they can be set after parsing.
 */
data class EditionImageTextSnippetType2Data(

    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subTitleData2: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("alignment") @Expose val alignment: TextData.ALIGNMENT?,
    @SerializedName("image_list") @Expose val imageList: List<ImageData>?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("card") @Expose val containerData: ContainerViewData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?

) : ViewPagerGenericSnippetItemData(), DecorationMarker, BgColorAware, SpanLayoutHolder, SpacingConfigurationHolder
