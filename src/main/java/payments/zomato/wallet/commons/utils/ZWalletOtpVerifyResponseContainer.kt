/*
 * Wraps a ZWalletOtpVerifyResponse under "response" together with the "status" and "message"
 * strings from the same JSON object.
 */
package payments.zomato.wallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No field has a default, so each must be passed explicitly, even when null.
 */
data class ZWalletOtpVerifyResponseContainer(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("response")
    val response: ZWalletOtpVerifyResponse?
): Serializable
