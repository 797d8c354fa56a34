/*
 * Describes one snippet entry: its type, layout and snippet configs, id, payload and tracking.
 * Gson hands parsing of the entry to a custom deserializer.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Gson uses CrystalJsonDeserializer for this type instead of reflection. snippetData has no key
 * annotation, so only that deserializer fills it.
 */
@JsonAdapter(CrystalJsonDeserializer::class)
open class CrystalSnippetItemsData(
    @SerializedName(TYPE_KEY)
    @Expose
    val type: String?,
    @SerializedName(LAYOUT_CONFIG_KEY)
    @Expose
    val layoutConfig: LayoutData?,
    @SerializedName(SNIPPET_CONFIG_KEY)
    @Expose
    val snippetConfig: SnippetConfig?,
    @SerializedName(ID)
    @Expose
    val id: String?,
    val snippetData: Any?,
    var tracking: WidgetTrackingMeta? = null,
) : BaseWidgetData() {
    companion object {
        const val TYPE_KEY = "type"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val SNIPPET_CONFIG_KEY = "snippet_config"
        const val ID = "id"
    }
}
