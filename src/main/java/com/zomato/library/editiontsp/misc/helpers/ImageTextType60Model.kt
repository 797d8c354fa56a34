/*
 * Gathers three sibling JSON keys into one APIData value: a list response of v2 type 60 image-text
 * items, a layout config and a snippet config. Any consumer must read all three from this object.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * A plain class, so equality is by identity and there is no copy function. All three fields are
 * nullable, and each stays null when its key is missing from the JSON.
 */
class ImageTextType60Model(@SerializedName("v2_image_text_snippet_type_60")
                           @Expose
                           val snippetData: SnippetItemListResponse<V2ImageTextSnippetType60Data>?,
                           @SerializedName("layout_config")
                           @Expose
                           val layoutConfig: LayoutData?,
                           @SerializedName("snippet_config")
                           @Expose
                           val snippetConfig: SnippetConfig?) : EditionGenericListDeserializer.TypeData.APIData
