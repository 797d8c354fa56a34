/*
 * Holds a page-refresh action: its type string plus a payload whose class is picked at parse time
 * from that type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reading from JSON goes through RefreshPagesJsonDeserializer, which fills refreshPageData.
 */
@JsonAdapter(RefreshPagesJsonDeserializer::class)
data class RefreshPagesData(@SerializedName(TYPE) @Expose val refreshPageType: String? = null, val refreshPageData: Any? = null) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
