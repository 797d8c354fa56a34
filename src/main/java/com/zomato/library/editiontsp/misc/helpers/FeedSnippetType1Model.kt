/*
 * Holds a feed snippet list plus its layout config, filled by Gson as one
 * EditionGenericListDeserializer API item.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class FeedSnippetType1Model(
    @Expose @SerializedName(value = "feed_snippet_type_1", alternate = ["feed_image_text_snippet_type_1"])
    val feedData: SnippetItemListResponse<EditionFeedSnippetType1Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
): EditionGenericListDeserializer.TypeData.APIData
