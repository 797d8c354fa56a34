/*
 * Describes one payment request: device id, flow type and track id as nullable strings, plus
 * account and transaction data as required nested objects, each under its own Gson JSON key.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.upibind.flows.manage.data.AccountDetails
import payments.zomato.upibind.flows.manage.data.UPITransactionData

/**
 * account and transactionData are non-null in Kotlin; Java serialization of this class also needs
 * both nested types to be Serializable, or it throws.
 */
data class UPIMakePaymentRequest(
        @SerializedName("device_id")
        @Expose
        var deviceId: String?,
        @SerializedName("flow_type")
        @Expose
        var flowType: String?,
        @SerializedName("account")
        @Expose
        var account: AccountDetails,
        @SerializedName("transaction_data")
        @Expose
        var transactionData: UPITransactionData,
        @SerializedName("track_id")
        @Expose
        var trackId: String?
) : Serializable
