package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.WarningBanner

/**
 * The payment options page: its header, an optional warning banner and the sections of payment
 * methods, in display order.
 */
class PaymentMethodsResponse(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("warning_banner") @Expose val warningBanner: WarningBanner? = null,
    @SerializedName("divider_style") @Expose val dividerStyle: String? = null,
    @SerializedName("sections") @Expose val sections: List<PaymentSectionData>? = null
) : Serializable
