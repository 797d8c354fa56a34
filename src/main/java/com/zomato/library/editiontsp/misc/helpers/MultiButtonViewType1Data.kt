package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.MultiButtonSnippetType1Data

/**
 * Multi Button Snippet Type 1
 */
data class MultiButtonViewType1Data(
    @Expose @SerializedName("multi_button_snippet") val multiButtonData: MultiButtonSnippetType1Data?
) : EditionGenericListDeserializer.TypeData.APIData
