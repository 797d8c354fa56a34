/*
 * Gson model for a text-and-button snippet: title, subtitle, button and button description, each
 * read from the named JSON key.
 */
package com.zomato.ui.atomiclib.data.textbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * A key absent from the JSON leaves its field null.
 */
data class TextButton1Data(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("button_description") val buttonDescription: TextData?
) : BaseSnippetData()
