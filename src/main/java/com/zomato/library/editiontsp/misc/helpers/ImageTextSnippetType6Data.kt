/*
 * Pairs a list response of type 6 image-text items with its layout config, both read from the same
 * JSON object, and exposes them as one APIData value.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Each property is nullable, so Gson leaves it null when its key is absent.
 */
data class ImageTextSnippetType6Data(@SerializedName("image_text_snippet_type_6") @Expose val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType6>?,
                                     @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?) : EditionGenericListDeserializer.TypeData.APIData
