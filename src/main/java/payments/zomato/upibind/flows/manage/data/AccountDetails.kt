/*
 * Holds one bank account's name, ids and number, mapped from snake_case JSON keys by Gson and
 * Serializable for Bundles; every field defaults to null when its key is missing.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountDetails(
    @SerializedName("bank_name")
    @Expose
    var bankName: String? = null,

    @SerializedName("bank_id")
    @Expose
    var bankId: Int? = null,

    @SerializedName("account_number")
    @Expose
    var accountNumber: String? = null,

    @SerializedName("bank_account_id")
    @Expose
    var bankAccountId: Int? = null
) : Serializable
