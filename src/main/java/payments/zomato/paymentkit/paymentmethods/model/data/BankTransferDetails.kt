/*
 * Gson model of bank-transfer instructions. Each field is @Expose'd and read from its snake_case
 * JSON key, and stays null when the key is absent. The class is Serializable, so its nested
 * VirtualAccountDetails must be Serializable too, and it is.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankTransferDetails : Serializable {
    @Expose
    @SerializedName("instruction_text")
    var instructionText: String? = null

    @Expose
    @SerializedName("img_url")
    var imageUrl: String? = null

    @Expose
    @SerializedName("amount_text")
    var amountText: String? = null

    @Expose
    @SerializedName("virtual_account_details")
    var virtualAccountDetails: VirtualAccountDetails? = null

    @Expose
    @SerializedName("invoice_url")
    var invoiceUrl: String? = null

    @Expose
    @SerializedName("instruction_url")
    var instructionUrl: String? = null

    @Expose
    @SerializedName("merchant_name")
    var merchantName: String? = null

    /**
     * A nullable Int, so a missing or JSON-null value stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("time_remaining")
    var timeRemaining: Int? = null
}
