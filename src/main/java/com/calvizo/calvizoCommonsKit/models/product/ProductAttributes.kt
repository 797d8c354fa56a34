/*
 * One title/value pair decoded by Gson; both are strings, so a numeric JSON value arrives as text.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductAttributes(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
) : Serializable
