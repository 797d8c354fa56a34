/*
 * Carries one item's texts, two side images and an optional title tag, parsed by Gson. It extends
 * BaseTrackingData, whose isTracked flag lets the item view report an impression only once.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A null titleTagData makes the item view hide its tag, and a null image is passed on as null to
 * the image helpers.
 */
data class V3ImageTextSnippetType8ItemData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("title_tag") val titleTagData: TagData? = null
    ) : BaseTrackingData()
