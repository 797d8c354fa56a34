/*
 * Holds one type 43 image-text snippet and its layout config, each read by Gson from its own JSON
 * key and null when that key is absent.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * It is typed as EditionGenericListDeserializer.TypeData.APIData, so it can stand wherever that
 * type is expected.
 */
data class ImageTextSnippetType43Model(
    @Expose
    @SerializedName("image_text_snippet_type_43")
    val imageTextData: ImageTextSnippetDataType43?,

    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutData?
): EditionGenericListDeserializer.TypeData.APIData
