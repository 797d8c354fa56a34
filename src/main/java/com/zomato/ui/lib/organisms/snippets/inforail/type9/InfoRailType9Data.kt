/*
 * Gson model for the type 9 info rail. Each @SerializedName maps a JSON key to a nullable
 * property. bgGradient has no default, so Kotlin callers must pass it explicitly.
 * InfoRailType9Actions.setData writes a stroke color, stroke width and corner radius into
 * bgGradient, so the data object changes after it is bound. The UniversalRvData and
 * DecorationMarker supertypes let it appear as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class InfoRailType9Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("bottom_title")
    @Expose
    val bottomTitle: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData?,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : UniversalRvData, DecorationMarker
