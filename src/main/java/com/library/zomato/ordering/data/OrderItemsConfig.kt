/*
 * Wraps the parsed items list. Java serialization also needs every ItemConfig to be Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemsConfig(
    @Expose
    @SerializedName("items")
    val items: List<ItemConfig>? = null
) : Serializable
