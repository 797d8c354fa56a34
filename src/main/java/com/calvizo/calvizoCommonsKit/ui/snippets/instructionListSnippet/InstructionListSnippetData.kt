/*
 * Gson model for an instruction list snippet: a heading and a list of items, each made of an
 * optional left image and title, plus an optional bottom button, background colour and border.
 * Each field is read from the JSON key in its @SerializedName and is null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InstructionListSnippetData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("heading") val heading: Heading? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null
) : BaseSnippetData(), UniversalRvData {

    data class Heading(
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    )

    /**
     * One row of the list. If either field is null, the view leaves that part out of the row.
     */
    data class Item(
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    )
}
