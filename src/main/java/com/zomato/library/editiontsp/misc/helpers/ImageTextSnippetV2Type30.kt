/*
 * Pairs a list response of v2 type 30 image-text items with a snippet config, both read from the
 * same JSON object, and exposes them as one APIData value.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * This type reads snippet_config and has no layout_config. As a data class it compares by field
 * values, and an absent key leaves its field null.
 */
data class ImageTextSnippetV2Type30(@SerializedName("v2_image_text_snippet_type_30")
                                    @Expose
                                    val snippetData: SnippetItemListResponse<V2ImageTextSnippetDataType30>?,
                                    @SerializedName("snippet_config")
                                    @Expose
                                    val snippetConfig: SnippetConfig?) : EditionGenericListDeserializer.TypeData.APIData
