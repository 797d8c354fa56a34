/*
 * Carries the mobile number, device id, payee VPA, order id and flow type, which Gson serializes
 * under snake_case keys.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Here orderId is an Int, unlike the String orderId in UPITransactionData.
 */
data class VerifyMobileNumberPayInfo(
        @Expose @SerializedName("mobile_number") var mobileNumber: String?,
        @Expose @SerializedName("device_id") var deviceId: String?,
        @Expose @SerializedName("payee_vpa") var payeeVpa: String?,
        @Expose @SerializedName("order_id") var orderId: Int?,
        @Expose @SerializedName("flow_type") var flowType: String?
) : Serializable
