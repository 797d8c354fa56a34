package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * One row of a payment methods section. The server fills the one object that matches the row's
 * method type and leaves the others null; action tells what a tap on the row does.
 */
class SectionDataItem(
    @SerializedName("action") @Expose val action: String? = null,
    @SerializedName("payment_method_object") @Expose val paymentMethodObject: Subtype? = null,
    @SerializedName("native_upi") @Expose val nativeUpi: ZomatoNativeUpi? = null,
    @SerializedName("card") @Expose val card: ZCard? = null,
    @SerializedName("bank") @Expose val bank: ZBank? = null,
    @SerializedName("wallet") @Expose val wallet: ZWallet? = null,
    @SerializedName("upi") @Expose val upi: ZUpi? = null,
    @SerializedName("upi_collect") @Expose val upiCollect: ZUPICollect? = null,
    @SerializedName("bank_transfer") @Expose val bankTransfer: ZBank? = null,
    @SerializedName("pay_on_delivery") @Expose val payOnDelivery: ZPayOnDelivery? = null,
    /** On promo pages: "1" for a row the promo applies to, "0" for one it does not. */
    @SerializedName("is_promo_eligible") @Expose val isPromoEligible: String? = null
) : Serializable
