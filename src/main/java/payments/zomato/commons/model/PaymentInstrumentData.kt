package payments.zomato.commons.model

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import java.io.Serializable

/** The default payment method and credits the kit fetched for the user. */
data class PaymentInstrumentData(
    val paymentInstrument: PaymentInstrument?,
    val zomatoCreditsInfo: ZomatoCreditsInfo?,
    val isCreditsSelected: Boolean = false,
    val showLoaderBeforeOrder: Boolean = false,
    val showCancelOption: Boolean = true,
    val isEligible: Boolean = true,
    /** Whether this default counts as selected; no fetch in the kit sets it, so it stays false. */
    val isSelected: Boolean = false
) : Serializable {
    /** The same instrument under the name the pay-bill callback reads. */
    val instrument: PaymentInstrument?
        get() = paymentInstrument
}
