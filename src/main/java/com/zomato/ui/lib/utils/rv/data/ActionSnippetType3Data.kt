/*
 * Pairs a title with button items for a list row, reading the buttons from the JSON key
 * button_data and the title from title.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * titleData is an override, so code that works through HasRightButton reads the title from this
 * property.
 */
data class ActionSnippetType3Data(
    @Expose
    @SerializedName("button_data")
    val buttonItems: ButtonItems? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

) : BaseSnippetData(), UniversalRvData, HasRightButton {
    override fun toString(): String {
        return "ActionSnippetType3Data(buttonItems=$buttonItems, titleData=$titleData)"
    }
}
