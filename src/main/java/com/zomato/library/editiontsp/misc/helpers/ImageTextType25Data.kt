/*
 * Carries a single v2 type 25 image-text snippet, not a list, read from one JSON key and typed as
 * APIData.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.V2ImageTextSnippetDataType25

/**
 * A missing key leaves imageTextData null.
 */
data class ImageTextType25Data(

        @SerializedName("v2_image_text_snippet_type_25") @Expose val imageTextData: V2ImageTextSnippetDataType25?) : EditionGenericListDeserializer.TypeData.APIData
