/*
 * Carries the deep link from the zomato_upi_data JSON object, and is Serializable so it can be
 * written with Java serialization.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZUpiData : Serializable {

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = ""
}
