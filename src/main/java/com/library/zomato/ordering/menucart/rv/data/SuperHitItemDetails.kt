/*
 * Carries one super-hit item's catalogue id, price, rating and description, read by Gson from
 * snake_case keys; each field is nullable and stays null when its key is missing.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuperHitItemDetails(
    @SerializedName("catalogue_id")
    @Expose
    var catalogueId: String? = null,

    @SerializedName("price")
    @Expose
    var price: Double? = null,

    @SerializedName("rating")
    @Expose
    var rating: Double? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null
) : Serializable
