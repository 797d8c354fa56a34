/*
 * Holds one UPI collect payment option as Gson parses it from server JSON; as a PaymentMethodType
 * it can sit alongside other payment methods.
 */
package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.common.PaymentMethodType

data class ZUPICollect(
    @Expose
    @SerializedName("vpa_id")
    var vpaID: Int = 0,

    @Expose
    @SerializedName("vpa")
    var name: String? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null,

    @Expose
    @SerializedName("subtitle_color")
    var subtitleColor: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("description_color")
    val descriptionColor: String? = null,

    @Expose
    @SerializedName("status")
    var status: Int = 0,

    @Expose
    @SerializedName("img_url")
    var imageUrl: String? = null

) : PaymentMethodType()
