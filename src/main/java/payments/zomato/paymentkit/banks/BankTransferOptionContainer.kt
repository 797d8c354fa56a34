/*
 * Holds one optional bank read from the JSON key "bank_transfer_option" when Gson deserializes a
 * bank transfer option.
 */
package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BankTransferOptionContainer : Serializable {
    @SerializedName("bank_transfer_option")
    @Expose
    val bank: ZBank? = null
}
