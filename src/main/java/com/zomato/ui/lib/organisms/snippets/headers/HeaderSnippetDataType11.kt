/*
 * Describes a type 11 header parsed from JSON by Gson: title, subtitle, foreground, background and
 * bottom images, and a background colour. GenericHeaderSnippet renders it with
 * HeaderSnippetType11View. The SerializedName keys map snake_case JSON fields onto these
 * properties, and every field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor and bottomImage are declared var, so they can change after parsing; the other fields
 * stay fixed once the object is built.
 */
data class HeaderSnippetDataType11(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_image")
    @Expose
    var bottomImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData,
    HasRightIcon,
    BgColorHolder,
    BgColorAware, TitleDataProvider, SubtitleDataProvider
