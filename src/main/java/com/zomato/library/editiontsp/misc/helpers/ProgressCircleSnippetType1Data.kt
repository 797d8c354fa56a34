package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Progress Circle Snippet Type 1
 */
data class ProgressCircleSnippetType1Data(
    @Expose @SerializedName("progress_circle_type_1") val progressCircleModel: SnippetItemListResponse<ProgressCircleDataType1>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
