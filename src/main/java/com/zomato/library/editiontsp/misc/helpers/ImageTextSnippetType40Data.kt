/*
 * Wraps a single type 40 image-text snippet, read by Gson from "image_text_snippet_type_40", as an
 * EditionGenericListDeserializer API item; an absent key gives null.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

data class ImageTextSnippetType40Data(
    @Expose @SerializedName("image_text_snippet_type_40") val snippetData: ImageTextSnippetDataType40?
): EditionGenericListDeserializer.TypeData.APIData
