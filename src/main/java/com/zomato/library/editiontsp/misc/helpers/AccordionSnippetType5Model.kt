/*
 * Gson model that holds one accordion snippet of type 5 and its snippet config, each read from the
 * JSON key named in its annotation.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5

/**
 * Implements APIData so the generic list deserializer can hold it as a typed entry; a field whose
 * key is missing stays null.
 */
class AccordionSnippetType5Model(
    @SerializedName("accordion_snippet_type_5")
    @Expose
    val snippetData: AccordionSnippetDataType5?,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
