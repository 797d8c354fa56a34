/*
 * Account payload for PostPinDetailsRequest; all but maskedAccountNumber must be passed
 * explicitly, even as null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostPinRequestData(
    @Expose @SerializedName("bank_name") val bank_name: String?,
    @Expose @SerializedName("bank_id") val bank_id: Int?,
    @Expose @SerializedName("account_number") val account_number: String?,
    @Expose @SerializedName("is_existing") val is_existing: Boolean?,
    @Expose @SerializedName("expiry_date") val expiryData: String?,
    @Expose @SerializedName("card_digits") val cardDigits: Int?,
    @Expose @SerializedName("masked_account_number") val maskedAccountNumber: String? = null
): Serializable
