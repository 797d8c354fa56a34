/*
 * Request body pairing a phone number with a resend count, mapped to snake_case JSON keys through
 * Gson.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionResendRequestModel(
  @Expose @SerializedName("phone_number") var phoneNumber: String?,
  @Expose @SerializedName("resend_count") var resendCount: Int
) : Serializable
