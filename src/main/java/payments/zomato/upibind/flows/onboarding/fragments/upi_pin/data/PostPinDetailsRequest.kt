/*
 * Request body that adds a PostPinRequestData under the "account" key to the fields of
 * BaseUpiRequest.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

class PostPinDetailsRequest : BaseUpiRequest() {

    @Expose
    @SerializedName("account")
    var account: PostPinRequestData? = null
}
