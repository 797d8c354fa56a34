/*
 * Models a JSON reply carrying an access token with its token type, a numeric status code and a
 * PaymentConfigInfo read from the payments_info key.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitSdkResponse(
    @Expose @SerializedName("access_token") val accessToken: String,
    @Expose @SerializedName("token_type") val tokenType: String,
    @Expose @SerializedName("status_code") val statusCode: Int,
    @Expose @SerializedName("payments_info") val paymentConfigData: PaymentConfigInfo
) : Serializable
