/*
 * Gson model for a footer holding an optional title string.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData(@Expose @SerializedName("title") var title: String? = null)
