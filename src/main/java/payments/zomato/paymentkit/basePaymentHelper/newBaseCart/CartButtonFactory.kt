/*
 * Builds the pay button's display data from a payment instrument, replacing a missing image URL or
 * missing instrument texts with empty strings.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context
import com.application.zomato.R
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData

class CartButtonFactory : CartButtonProvider {
    override fun getCartButton(context: Context, instrument: PaymentInstrument): GenericCartButton.PaymentData {
        // Null texts become empty strings here, while the right subtitle colour is passed through
        // unchanged.
        val paymentMethodData = PaymentMethodData(
            instrument.imageURL.orEmpty(),
            instrument.displayText.orEmpty(),
            instrument.subtitle.orEmpty(),
            instrument.rightSubtitle.orEmpty(),
            instrument.rightSubtitleColor
        )
        // The title slot always gets the localized pay-using string, whatever the instrument. The
        // other slots come from the normalized data above.
        return GenericCartButton.PaymentData(
            paymentMethodData.imageUrl,
            context.getString(R.string.pay_using),
            paymentMethodData.subtitle1,
            paymentMethodData.subtitle2,
            paymentMethodData.rightSubtitle2,
            paymentMethodData.rightSubtitle2Color,
        )
    }
}
