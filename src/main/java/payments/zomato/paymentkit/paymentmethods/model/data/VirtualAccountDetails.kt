/*
 * Gson model of the virtual account shown in BankTransferDetails. The two header fields sit beside
 * the name and number fields, and every value stays null when its key is absent.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VirtualAccountDetails : Serializable {
    @Expose
    @SerializedName("account_name")
    var accountName: String? = null

    @Expose
    @SerializedName("account_number")
    var accountNumber: String? = null

    @Expose
    @SerializedName("account_number_header")
    var accountNumberHeader: String? = null

    @Expose
    @SerializedName("account_name_header")
    var accountNameHeader: String? = null

    /**
     * The expiry is plain text, not a parsed time.
     */
    @Expose
    @SerializedName("account_expiry_text")
    var accountExpiryText: String? = null
}
