/*
 * Holds catalogue details for one entity, read from snake_case JSON keys; every field is a
 * nullable string defaulting to null, including rank and price.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EntityDetailsData(
    @Expose
    @SerializedName("catalogue_id")
    val catalogue_id: String? = null,
    @Expose
    @SerializedName("rank")
    val rank: String? = null,
    @Expose
    @SerializedName("price")
    val price: String? = null,
    @Expose
    @SerializedName("subcategory")
    val subcategory: String? = null ) : Serializable
