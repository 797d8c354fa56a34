/*
 * Defines how a payment instrument becomes the cart button's payment data, with a Context supplied
 * for string resources.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface CartButtonProvider {
    fun getCartButton(
      context: Context,
      instrument: PaymentInstrument,
    ): GenericCartButton.PaymentData
}
