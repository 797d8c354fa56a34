/*
 * Serializable Gson model for two-factor verification details: a type, an id and name, an email, a
 * mobile number with its country ISD code, and editHandle. Every field is nullable and defaults to
 * null when its key is absent.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Verification2FAData(
    @SerializedName("type") @Expose val verificationType: String? = null,
    @SerializedName("mobile_country_isd") @Expose val isd: Int? = null,
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("mobile") @Expose val mobile: String? = null,
    @SerializedName("edit_handle") @Expose val editHandle: String? = null
): Serializable
