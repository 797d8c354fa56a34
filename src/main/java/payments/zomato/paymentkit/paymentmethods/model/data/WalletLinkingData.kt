/*
 * Holds the optional texts for linking a wallet by mobile number, read by Gson from JSON keys such
 * as mobile_regex and error_message; each field stays null when its key is absent.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WalletLinkingData(
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("mobile_input_hint")
    @Expose
    val inputHint: String? = null,

    @SerializedName("mobile_regex")
    @Expose
    val regex: String? = null,

    @SerializedName("error_message")
    @Expose
    val errorMesssage: String? = null) : ExpandableLinkingData()
