/*
 * Gson-mapped tag container that carries background styling and a title through
 * BackgroundStyleData and HasRightButton, and is Serializable so it can be passed in serialized
 * form. Each annotated property reads its JSON key; for example, stroke_color fills borderColor
 * and corners fills cornerRadiusModel.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.BackgroundStyleData
import java.io.Serializable

data class EditionTagContainer(
        @Expose
        @SerializedName("bg_color")
        override val bgColor: ColorData?,
        @Expose
        @SerializedName("stroke_color")
        override val borderColor: ColorData?,
        @Expose
        @SerializedName("corners")
        override var cornerRadiusModel: CornerRadiusData?,
        @Expose
        @SerializedName("show_margin")
        override var shouldShowMargin: Boolean?,
        @Expose
        @SerializedName("elevation")
        override var hasElevation: Boolean?,
        @Expose
        @SerializedName("title")
        override val titleData: TextData?,
        @Expose
        @SerializedName("gradient")
        override val gradientColorData: GradientColorData?,
        override var cornerRadius: Int?
) : BackgroundStyleData, HasRightButton, Serializable
