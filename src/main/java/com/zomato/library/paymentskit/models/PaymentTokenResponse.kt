/*
 * Gson wrapper whose "response" key holds the token payload; null when that key is absent.
 */
package com.zomato.library.paymentskit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentTokenResponse(@Expose @SerializedName("response") val response: PaymentTokenData?)
