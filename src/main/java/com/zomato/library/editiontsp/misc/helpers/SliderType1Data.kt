package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.slider.SliderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Slider Snippet Type 1
 */
data class SliderType1Data(
    @Expose @SerializedName("slider_snippet_type_1") val sliderData: SnippetItemListResponse<SliderSnippetType1Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
