package payments.zomato.paymentkit.basePaymentHelper

import android.content.Intent

import androidx.lifecycle.LiveData

import com.zomato.commons.common.SingleLiveEvent

import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Each SingleLiveEvent delivers a one-off signal. The Void-typed members carry no payload.
 */
interface PaymentLiveDataProvider {
    val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
    val paymentCancelledLD: SingleLiveEvent<Void>
    val paymentSdkErrorLD: SingleLiveEvent<String>
    val paymentSuccessfulLD: SingleLiveEvent<PaymentSuccessData2?>
    val paymentMethodChangeLD: SingleLiveEvent<Void>
    val paymentFailureLD: SingleLiveEvent<PaymentFailureData?>
    val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int?, String?>?>
    /**
     * Plain LiveData, unlike the rest, so the latest NoCvvDetailsData is kept and replayed to new
     * observers.
     */
    val openCardNoCvvFlow: LiveData<NoCvvDetailsData?>
    val closeCardNoCvvFlow: SingleLiveEvent<Void>
}
