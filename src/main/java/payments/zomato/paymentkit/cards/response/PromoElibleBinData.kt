/*
 * Holds the "bins" integer array and "warning_msg" text from JSON; both are mutable and default to
 * null.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoElibleBinData(
    @Expose
    @SerializedName("bins")
    var bins: Array<Int>? = null,
    @Expose
    @SerializedName("warning_msg")
    var warnMsg: String? = null
) : Serializable
