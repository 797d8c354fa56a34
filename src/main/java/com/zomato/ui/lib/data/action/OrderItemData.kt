/*
 * Holds an item id read from the JSON key "id" and its tracking source, and can be written with
 * Java serialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemData(
        @SerializedName("id") @Expose val itemId: String?,
        @SerializedName("tracking_source") @Expose val trackingSource: String?
): Serializable
