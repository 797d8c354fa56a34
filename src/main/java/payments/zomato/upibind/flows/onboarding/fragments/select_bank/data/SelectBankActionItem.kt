/*
 * Carries the postback_params string of a bank-selection action, and is Serializable so Java
 * serialization can store it.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectBankActionItem(
    @SerializedName("postback_params") @Expose val postbackParams : String?
) : Serializable
