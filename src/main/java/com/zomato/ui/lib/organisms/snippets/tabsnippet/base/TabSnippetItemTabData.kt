/*
 * Holds one tab's type string and payload. The JsonAdapter sends parsing through
 * TabSnippetDataJsonDeserializer, which fills data from the JSON key named by the type.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(TabSnippetDataJsonDeserializer::class)
data class TabSnippetItemTabData(
    @field:Expose
    @field:SerializedName("type")
    val tabDataType: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
        /**
         * Serves both as the type value and as the payload key for HomeTabSnippetData.
         */
        const val TYPE_SEARCH_TAB_DATA = "search_tab_info"
    }
}
