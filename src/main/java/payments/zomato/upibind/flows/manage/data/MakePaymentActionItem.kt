/*
 * Pairs a url with postback params for a payment action; only postParams can change after parsing.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MakePaymentActionItem(
    @SerializedName("postback_params")
    @Expose
    var postParams: String?,

    @SerializedName("url")
    @Expose
    val url: String?
) : Serializable
