/*
 * Holds Gson-mapped data for a card's bottom container: background colour or gradient, border,
 * title, click action, prefix image and suffix icon. Every field is optional and defaults to null.
 * The last three fields are mutable and carry no @SerializedName or @Expose. This lets code fill
 * them with ZTextData, ZImageData and ZIconData forms after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Both bgColor and gradientColorData may be set together, and nothing in this class chooses
 * between them.
 */
data class BottomContainerData(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("bg_gradient")
        @Expose
        val gradientColorData: GradientColorData? = null,

        @SerializedName("border")
        @Expose
        val border: Border? = null,

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("prefix_image")
        @Expose
        val prefixImageData: ImageData? = null,

        @SerializedName("suffix_icon")
        @Expose
        val suffixIconData: IconData? = null,

        var zTextData: ZTextData? = null,
        var zPrefixImageData: ZImageData? = null,
        var zSuffixIconData: ZIconData? = null

) : BaseTrackingData()
