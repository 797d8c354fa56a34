/*
 * Holds one vertical image-and-text snippet read by Gson, with an image, title, subtitle,
 * background colour and corner radius. Unlike the other vertical models it has no spacing
 * configuration, and its title, subtitle and background colour override members of its supertypes.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor is an override of BgColorHolder, so code that works through that interface reads this
 * colour. image and cornerRadiusModel are plain properties that only this class declares. Every
 * field is nullable and stays null when its key is absent.
 */
data class EditionImageTextVerticalSnippetType3Model(@Expose @SerializedName("image")
                                                val image: ImageData?,
                                                @Expose @SerializedName("subtitle")
                                                override val subtitleData: TextData?,
                                                @Expose @SerializedName("title")
                                                override val titleData: TextData?,
                                                @SerializedName("bg_color")
                                                @Expose
                                                override val bgColor: ColorData?,
                                                @SerializedName("corners")
                                                @Expose
                                                val cornerRadiusModel: CornerRadiusData?) : BaseSnippetData(), BgColorHolder, UniversalRvData
