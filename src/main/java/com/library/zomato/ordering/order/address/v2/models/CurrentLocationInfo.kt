/*
 * Gson model for the current-location prompt, holding only an optional title read from the "title"
 * key.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CurrentLocationInfo(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
