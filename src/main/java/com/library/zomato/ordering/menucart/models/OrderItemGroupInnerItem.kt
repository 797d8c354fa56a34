/*
 * Gson maps the JSON keys "id", "name" and "name_slug" to these nullable fields; a missing key
 * leaves its field null, and the class is Serializable.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemGroupInnerItem(
        @SerializedName("id") @Expose
        val itemId: String? = null,
        @SerializedName("name") @Expose
        val itemName: String? = null,
        @SerializedName("name_slug") @Expose
        val nameSlug: String? = null
) : Serializable
