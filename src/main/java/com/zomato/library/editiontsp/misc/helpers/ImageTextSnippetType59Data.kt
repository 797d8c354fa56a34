/*
 * Holds one v2 type 59 image-text snippet read from a single JSON key, and is typed as the list
 * deserializer's APIData.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59

/**
 * A data class, so it compares by value; a missing key leaves snippetData null.
 */
data class ImageTextSnippetType59Data(@SerializedName("v2_image_text_snippet_type_59")
                                      @Expose val snippetData: V2ImageTextSnippetDataType59?) : EditionGenericListDeserializer.TypeData.APIData
