/*
 * Gson-mapped, Serializable request body for registering a bank account. It holds device and flow
 * ids, up to three CredsResult credentials under the MPIN, SMS and ATMPIN keys, and the chosen
 * bank and account.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.npci.data.response.CredsResult

/**
 * The three credentials default to null, but bankId, account_number and bank_name have no defaults
 * and must be passed, even as null.
 */
data class AccountRegisterRequest (

        @Expose
        @SerializedName("device_id") val deviceId: String,

        @Expose
        @SerializedName("flow_type") val flowType: String,

        @Expose
        @SerializedName("flow_id") val flowId: String,

        @Expose
        @SerializedName("MPIN") val mpin: CredsResult? = null,

        @Expose
        @SerializedName("SMS") val otp: CredsResult? = null,

        @Expose
        @SerializedName("ATMPIN") val atmpin: CredsResult? = null,

        @Expose
        @SerializedName("bank_id") val bankId: Int?,

        @Expose
        @SerializedName("account_number") val account_number: String?,

        @Expose
        @SerializedName("bank_name") val bank_name: String?


) : Serializable
