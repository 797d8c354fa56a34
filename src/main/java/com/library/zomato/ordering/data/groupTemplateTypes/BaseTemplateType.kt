/*
 * Is the payload model for the three highlight and cake-with-image group templates. It holds one
 * shared color config and a map of per-item configs keyed by string.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BaseTemplateType(
    @Expose
    @SerializedName("color_config")
    val colorConfig: BaseTemplateColorConfig?,

    @Expose
    @SerializedName("item_config")
    val itemConfig : Map<String, BaseTemplateMetaDataConfig>?
): Serializable
