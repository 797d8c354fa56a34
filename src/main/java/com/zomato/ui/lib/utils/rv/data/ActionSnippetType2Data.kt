/*
 * Holds a snippet made of a title and a button over a background colour, with each field read by
 * Gson from its named JSON key.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * bgColor has no default, so code that builds this class directly must pass it, even if only as
 * null.
 */
data class ActionSnippetType2Data(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("button")
        val buttonData: ButtonData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        val titleData: TextData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("bg_color")
        override var bgColor: ColorData?

) : BaseSnippetData(), BgColorAware {
    override fun toString(): String {
        return "ActionSnippetType2Data(buttonData=$buttonData, titleData=$titleData, bgColor=$bgColor)"
    }
}
