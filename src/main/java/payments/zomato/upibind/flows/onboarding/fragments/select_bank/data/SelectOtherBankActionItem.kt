/*
 * Holds the postback_params string of the other-bank action. It has the same shape as
 * SelectBankActionItem but is a distinct type.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectOtherBankActionItem(
    @SerializedName("postback_params") @Expose val postbackParams : String?
) : Serializable
