/*
 * Describes a top container's title, background colour, border colour and corners, read from JSON
 * by Gson under the serialized names. It exposes these through the HasRightButton and
 * BackgroundStyleData interfaces and is Serializable.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.BackgroundStyleData
import java.io.Serializable

data class TopContainerData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData?,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData?,
    @Expose
    @SerializedName("corners")
    override var cornerRadiusModel: CornerRadiusData?,
    override var shouldShowMargin: Boolean?,
    override var hasElevation: Boolean?,
    override var cornerRadius: Int?,
    override val gradientColorData: GradientColorData?
) : HasRightButton, BackgroundStyleData, Serializable
