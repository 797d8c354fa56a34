package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Input Text Snippet Type 2
 */
data class InputTextSnippetType2Data(
    @Expose @SerializedName("input_text_type_2") val inputData: InputTextData?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
