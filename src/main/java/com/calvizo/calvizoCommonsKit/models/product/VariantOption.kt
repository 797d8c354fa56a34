/*
 * Serializable Gson model of a variant option; name stays null when the JSON omits it.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VariantOption(
    @SerializedName("name")
    @Expose
    val name: String? = null
) : Serializable
