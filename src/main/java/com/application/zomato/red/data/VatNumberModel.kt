/*
 * Configures a VAT number field with its label, mandatory flag, error message and visibility flag.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters are nullable with no defaults, so an absent Boolean flag arrives as null rather
 * than false.
 */
data class VatNumberModel(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("is_mandatory")
    @Expose
    val isMandatory: Boolean?,
    @SerializedName("error_message")
    @Expose
    val errorMessage: String?,
    @SerializedName("show_vat_number")
    @Expose
    val shouldShowVat: Boolean?
)
