/*
 * Pairs a list response of type 12 image-text items with a layout config read from the same JSON
 * object, and exposes them together as one APIData value.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * A plain class, not a data class, so instances compare by identity and have no copy function.
 * Absent keys leave fields null.
 */
class ImageTextType12DataListing(@SerializedName("image_text_snippet_type_12")
                                 @Expose
                                 val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType12>?,
                                 @SerializedName("layout_config")
                                 @Expose
                                 val layoutConfig: LayoutData?) : EditionGenericListDeserializer.TypeData.APIData
