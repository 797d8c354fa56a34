/*
 * Gson-mapped model of an expanded header that holds several text lines, a tag, an image, a
 * background colour and a bottom container, each read from its own JSON key. It is Serializable,
 * so every non-null nested value must also be Serializable, or Java serialization throws at
 * runtime.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Five of these properties override members of the implemented interfaces. The JSON key subtitle1
 * fills subtitleData. bgColor is the only var, so it can be changed after parsing.
 */
data class ZPayDiningStatusExpandedHeader(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null
): Selectable, HasRightIcon, BgColorAware, Serializable
