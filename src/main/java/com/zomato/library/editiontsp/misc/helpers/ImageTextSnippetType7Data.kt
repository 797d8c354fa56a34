/*
 * Pairs a list response of type 7 image-text items with its layout config, both read from the same
 * JSON object, and exposes them as one APIData value.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Each property is nullable, so Gson leaves it null when its key is absent.
 */
data class ImageTextSnippetType7Data(@SerializedName("image_text_snippet_type_7") @Expose val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType7>?,
                                     @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?) : EditionGenericListDeserializer.TypeData.APIData
