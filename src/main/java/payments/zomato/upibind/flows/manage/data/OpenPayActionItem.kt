/*
 * API-call action that carries an amount, kept as a nullable string read from the JSON key amount.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenPayActionItem(
    @SerializedName("amount") @Expose var amount: String?
) : ApiCallActionData()
