/*
 * Holds the Gson response for the account list onboarding screen. It adds the list of accounts and
 * an optional action to run on load to the base onboarding screen response.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

class AccountListResponseContainer : BaseOnboardingScreenResponse() {
    @SerializedName("accounts") @Expose val accountsList: List<AccountData>? = null
    @SerializedName("on_load_action") @Expose val onLoadAction: ActionItemData? = null
}
