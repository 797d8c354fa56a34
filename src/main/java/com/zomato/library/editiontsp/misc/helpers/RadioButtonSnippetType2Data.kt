package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.radiobutton.RadioButton2Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Radio Button Snippet Type 2
 */
data class RadioButtonSnippetType2Data(
    @Expose @SerializedName("radio_button_snippet_type_2") val radioButtonData: SnippetItemListResponse<RadioButton2Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
