/*
 * Describes one snippet in a server response: its type and id, optional layout, snippet and
 * load-more configs, and an untyped data payload. Gson hands the whole class to
 * SnippetJsonDeserializer instead of mapping fields by reflection. The companion keys repeat each
 * serialized name.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

/**
 * This adapter is used wherever Gson meets this type, including inside lists and subclasses.
 */
@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData : Serializable {
    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: SnippetConfig? = null
    /**
     * Declared as Any?, so readers must cast the payload to the model that matches type.
     */
    @SerializedName("data")
    @Expose
    var snippetData: Any? = null
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("layout_config")
    @Expose
    var layoutData: LayoutData? = null
    @SerializedName("load_more_config")
    @Expose
    var loadMoreConfig: LoadMoreConfig? = null

    companion object {
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val DATA_KEY = "data"
        const val LOAD_MORE_CONFIG_KEY="load_more_config"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val TYPE_KEY = "type"
        const val ID_KEY = "id"
    }
}
