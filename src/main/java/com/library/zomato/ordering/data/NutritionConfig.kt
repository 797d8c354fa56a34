/*
 * Describes one nutrition attribute by id, name and unit, each an optional string read from JSON
 * and defaulting to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionConfig(@SerializedName("id") @Expose val id: String? = null,
                          @SerializedName("name") @Expose val name: String? = null,
                          @SerializedName("unit") @Expose val unit: String? = null) : Serializable
