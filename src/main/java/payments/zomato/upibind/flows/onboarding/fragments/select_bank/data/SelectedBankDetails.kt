/*
 * Records the chosen bank's id and name with a flow type and flow id. Gson reads them from
 * snake_case keys, and the class is Serializable.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bankId is a nullable Int, so a missing bank_id gives null rather than zero.
 */
data class SelectedBankDetails(
    @SerializedName("bank_id") @Expose val bankId: Int?,
    @SerializedName("bank_name") @Expose val bankName: String?,
    @SerializedName("flow_type") @Expose val flowType: String,
    @SerializedName("flow_id") @Expose val flowId: String?
) : Serializable
