/*
 * Describes the payment helper a cart relies on. On top of the shared payment kit actions and live
 * data, it exposes one-shot finish and error events, cart button data, setters for payment params
 * and for a coroutine scope, and the chosen payment instrument, which may be null.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface ZWalletCartPaymentHelper : PaymentHelperActions, PaymentLiveDataProvider {
    val finishLD: SingleEventLiveData<Void?>
    val errorLD: SingleEventLiveData<String?>
    fun setPaymentParams(params: HashMap<String, String>?)
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>

    fun attachScope(scope: CoroutineScope)

    fun getPaymentInstrument(): PaymentInstrument?
}
