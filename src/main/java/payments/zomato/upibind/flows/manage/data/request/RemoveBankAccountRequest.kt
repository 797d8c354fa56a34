/*
 * Collects the device and mobile identifiers, a flow type and the bank account details (bank ID
 * and account number) into one serializable request.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bankId is the only numeric field, so it goes out as a JSON number under bank_id. flowType,
 * bankId and accountNumber stay mutable after construction.
 */
data class RemoveBankAccountRequest(
    @SerializedName("device_id") @Expose val device_id: String?,
    @SerializedName("mobile_number") @Expose val mobile_number: String?,
    @SerializedName("flow_type") @Expose var flowType : String?,
    @SerializedName("bank_id") @Expose var bankId : Int?,
    @SerializedName("account_number") @Expose var accountNumber : String?
): Serializable
