/*
 * Wraps the list of VariantOption entries read from JSON key values, which stays null when absent.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @Expose
    @SerializedName("values")
    val values: List<VariantOption>? = null
) : Serializable
