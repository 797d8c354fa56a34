/*
 * Response read by Gson holding a message, status, resend count and request ID, each nullable, so
 * callers must handle any absent value.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionResendResponseModel(
  @Expose @SerializedName("message") val message: String?,
  @Expose @SerializedName("status") val status: String?,
  @Expose @SerializedName("resend_count") val resendCount: Int?,
  @Expose @SerializedName("request_id") val requestID: String?
) : Serializable
