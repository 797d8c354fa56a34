/*
 * Holds a flow type, a payload and two channels of one-shot Bundle results. The internal and
 * public names of each channel refer to the same live data instance.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.Event

class PaymentFlowViewModel(val flowType: String, val payload: Any?) : ViewModel() {
    internal val resultLiveData = MutableLiveData<Event<Bundle>>()
    internal val secondaryResultLiveData = MutableLiveData<Event<Bundle>>()

    val resultView: MutableLiveData<Event<Bundle>> = resultLiveData
    val secondaryResultView: MutableLiveData<Event<Bundle>> = secondaryResultLiveData
}
