/*
 * Holds the JSON-parsed title, image, icon and background colour for the left side of a v2type79
 * image-text snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColor is a var so it can be swapped after parsing; imageLayoutConfigData lacks Expose and
 * SerializedName, so it acts as local layout state starting from a default LayoutConfigData.
 */
data class LeftContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var imageLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : Serializable, BgColorAware, HasRightButton
