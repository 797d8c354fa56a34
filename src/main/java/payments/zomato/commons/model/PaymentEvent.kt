package payments.zomato.commons.model

import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/** What the kit asks the host to do while handling a promo payment. */
sealed class PaymentEvent {
    data class PaymentMethodSelectedEvent(val paymentInstrument: PaymentInstrument) : PaymentEvent()
    data class StartActivityEvent(val intent: Intent) : PaymentEvent()
}
