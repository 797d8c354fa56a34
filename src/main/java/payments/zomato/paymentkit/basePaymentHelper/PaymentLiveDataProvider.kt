/*
 * Observable signals a payment helper sends to its screen: an intent paired with an Int to launch,
 * cancellation, SDK error text, success, a change of payment method, failure, and the end of
 * polling with its values.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Intent

import androidx.lifecycle.LiveData

import com.zomato.commons.common.SingleEventLiveData

import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Each SingleEventLiveData delivers a one-off signal. The Void-typed members carry no payload.
 */
interface PaymentLiveDataProvider {
    val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>>
    val paymentCancelledLD: SingleEventLiveData<Void>
    val paymentSdkErrorLD: SingleEventLiveData<String>
    val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?>
    val paymentMethodChangeLD: SingleEventLiveData<Void>
    val paymentFailureLD: SingleEventLiveData<PaymentFailureData?>
    val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?>
    /**
     * This is the only member that is a plain LiveData, so it keeps its latest value, and an
     * observer that attaches later receives that value.
     */
    val openCardNoCvvFlow: LiveData<NoCvvDetailsData?>
    val closeCardNoCvvFlow: SingleEventLiveData<Void>
}
