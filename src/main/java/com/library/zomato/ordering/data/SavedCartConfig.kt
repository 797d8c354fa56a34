/*
 * Holds a saved-cart configuration that Gson fills from JSON. Several Kotlin names differ from
 * their keys: subtitle reads "subtitle1", resultTtl reads "ttl", and startTimeMillis reads
 * "start_time".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter has a default, so a missing key keeps 0L or null, but an explicit JSON null
 * replaces it. Only startTimeMillis and savedCartIdentifier can be reassigned after parsing.
 */
data class SavedCartConfig(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("ttl")
    val resultTtl: Long? = 0L,
    @Expose
    @SerializedName("cart_type")
    val cartType: String? = null,
    @Expose
    @SerializedName("start_time")
    var startTimeMillis: Long? = 0L,
    @Expose
    @SerializedName("saved_cart_identifier")
    var savedCartIdentifier: SavedCartIdentifier? = null,
    @Expose
    @SerializedName("should_clear_saved_cart")
    val shouldClearSavedCart: Boolean? = null
) : Serializable
