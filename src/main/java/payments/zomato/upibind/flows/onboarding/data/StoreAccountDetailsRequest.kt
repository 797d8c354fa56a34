/*
 * Request that puts account details under the JSON key "account", next to the shared base request
 * fields.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreAccountDetailsRequest : BaseUpiRequest() {
    @SerializedName("account")
    @Expose
    val storeDetailsAccount: StoreDetailsAccountRequest? = null
}
