/*
 * Envelope around the submit result: a status string, a message and the submit body under
 * "response".
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Unlike the fetch envelope, it extends BaseTrackingData instead of implementing Serializable
 * directly.
 */
data class ZWalletUserDetailsSubmitResponseContainer(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("response")
    @Expose
    val response: ZWalletUserDetailsSubmitResponse?
) : BaseTrackingData()
