/*
 * Gson-mapped model for a type 5 text-button snippet: a background colour, exposed through
 * BgColorAware, and an optional block of buttons. Through BaseSnippetData and UniversalRvData it
 * can be bound by the type 5 renderer. bgColor has no default, so every constructor call must pass
 * it, even as null.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TextButtonSnippetType5Data(
    @Expose @SerializedName("button_data") val buttonLayoutData: ButtonLayoutData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?
): BaseSnippetData(), UniversalRvData, BgColorAware {

    /**
     * Weights and items are separate lists, and nothing here makes their lengths match; either
     * list may be null.
     */
    data class ButtonLayoutData(
        @Expose @SerializedName("weights") val weights: List<Float>? = null,
        @Expose @SerializedName("items") val items: List<ButtonData>? = null,
    ): Serializable
}
