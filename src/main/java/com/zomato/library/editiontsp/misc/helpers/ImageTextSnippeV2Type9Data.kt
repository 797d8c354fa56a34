/*
 * Pairs a list of type 9 image-text snippets with its layout config as one
 * EditionGenericListDeserializer API item.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class ImageTextSnippeV2Type9Data(
    @Expose @SerializedName("v2_image_text_snippet_type_9") val imageTextData: SnippetItemListResponse<V2ImageTextSnippetDataType9>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
): EditionGenericListDeserializer.TypeData.APIData
