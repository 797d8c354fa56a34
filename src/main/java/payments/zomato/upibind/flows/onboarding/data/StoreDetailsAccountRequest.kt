/*
 * Immutable, Serializable account details sent inside a store-account request. Every field is
 * nullable, so Gson leaves any absent key null, and data class equality compares all six fields.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreDetailsAccountRequest(
    @SerializedName("bank_name")
    @Expose
    val bankName: String?,

    @SerializedName("card_digits")
    @Expose
    val cardDigits: String?,

    @SerializedName("bank_id")
    @Expose
    val bankId: Int?,

    @SerializedName("expiry_date")
    @Expose
    val expiryDate: String?,

    @SerializedName("account_number")
    @Expose
    val accountNumber: String?,

    @SerializedName("is_existing")
    @Expose
    val isExisting: Boolean?
) : Serializable
