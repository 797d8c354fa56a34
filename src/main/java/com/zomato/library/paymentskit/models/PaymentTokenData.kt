/*
 * Gson model for the token payload: token type, access token, lifetime and status code, each
 * nullable because any key may be missing.
 */
package com.zomato.library.paymentskit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentTokenData(@Expose @SerializedName("token_type") val tokenType: String?,
                            @Expose @SerializedName("access_token") val token: String?,
                            @Expose @SerializedName("expires_in") val expiresIn: Int?,
                            @Expose @SerializedName("status_code") val statusCode: Int?)
