/*
 * Pairs a template type name with its payload, parsed by Gson through the adapter named below.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(GroupTemplateJsonDeserializer::class)
data class TemplateConfig(
    @Expose @SerializedName(GROUP_TEMPLATE_TYPE_KEY) val groupTemplateType: String? = null,
    @Expose @SerializedName(GROUP_TEMPLATE_DATA_KEY) val groupTemplateData: Any? = null
) : Serializable {

    companion object {
        const val GROUP_TEMPLATE_TYPE_KEY = "group_template_type"
        const val GROUP_TEMPLATE_DATA_KEY = "data"
    }
}
