/*
 * Gson-mapped snippet model with a left image, title, subtitle and right tag, all nullable. It
 * extends BaseTrackingData, and it implements BgColorHolder, whose titleData and subtitleData
 * members the title and subtitle override.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class EditionCrystalSnippetType6Data(
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("right_tag") val rightTagData: TagData?
) : BaseTrackingData(), BgColorHolder
