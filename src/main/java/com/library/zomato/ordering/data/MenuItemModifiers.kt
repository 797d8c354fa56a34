/*
 * Describes one modifier of a menu item: its item id, tag list, gradient id and default flag from
 * JSON, plus itemConfigData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MenuItemModifiers(
    @Expose @SerializedName("item_id") val itemId: String? = null,
    @Expose @SerializedName("tags") var visibleTags: List<String>? = null,
    @Expose @SerializedName("template_gradient_id") val templateGradientId: String? = null,
    @Expose @SerializedName("is_default") val isDefault: Boolean? = null,
    var itemConfigData: ModifierItemConfigData? = null
) : Serializable
