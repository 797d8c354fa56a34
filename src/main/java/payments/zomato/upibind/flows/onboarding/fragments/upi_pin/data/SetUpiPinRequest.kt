/*
 * Request body putting an AccountRequestData under the same "account" key that
 * PostPinDetailsRequest uses, beside BaseUpiRequest's fields.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

class SetUpiPinRequest: BaseUpiRequest() {

    @Expose
    @SerializedName("account")
    var accountRequestData: AccountRequestData? = null
}
