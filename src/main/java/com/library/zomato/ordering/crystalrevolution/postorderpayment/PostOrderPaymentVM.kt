/*
 * Contract for the post-order payment view model: user actions such as changing or retrying
 * payment, forwarding of activity results, and live data the screen observes for progress, toasts
 * and activities to launch with a request code.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface PostOrderPaymentVM : PaymentLiveDataProvider {
    fun onChangePaymentClicked()
    fun onRetryPayment()
    fun onPaymentMethodChange()
    fun startPaymentSdk()
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )
    val hideProgressLD: SingleEventLiveData<Void?>
    val showToastLD: SingleEventLiveData<String?>
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
    val paymentProgressLoader: MediatorLiveData<Boolean?>
    val startPlaceOrderProgress: MutableLiveData<Event<Boolean>>
}
