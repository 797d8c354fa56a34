/*
 * Request body for an account in UPI pin setup; every field defaults to null so callers can pass
 * only what they know.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountRequestData (
    @Expose @SerializedName("bank_name") val bank_name: String? = null,
    @Expose @SerializedName("bank_id") val bank_id: Int? = null,
    @Expose @SerializedName("masked_account_number") val masked_account_number: String? = null,
    @Expose @SerializedName("account_number") val account_number: String? = null,
    @Expose @SerializedName("is_existing") val is_existing: Boolean? = null,
    @Expose @SerializedName("mobile_number") val mobileNumber: String? = null,
    @Expose @SerializedName("device_id") val deviceId: String? = null
): Serializable
