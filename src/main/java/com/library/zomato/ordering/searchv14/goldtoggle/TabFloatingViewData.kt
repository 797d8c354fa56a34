/*
 * Models one floating view on a tab as an id, a type string, an untyped payload and a Config, all
 * nullable.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.home.data.TabFloatingViewJsonDeserializer
import java.io.Serializable

/**
 * Gson parses this class through TabFloatingViewJsonDeserializer instead of by reflection, so
 * these fields carry no SerializedName keys.
 */
@JsonAdapter(TabFloatingViewJsonDeserializer::class)
data class TabFloatingViewData(
    val floatingViewId: String? = null,
    val floatingViewType: String? = null,
    val floatingViewData: Any? = null,
    val config: Config? = null
) : Serializable {
    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val CONFIG = "config"
    }
}
