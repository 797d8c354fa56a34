/*
 * Drives the post-order payment screen by copying the incoming payment method data into a
 * PostOrderPaymentModel, registering itself with a PostOrderPaymentHelper and re-exposing several
 * of that helper's LiveData streams to the UI. Progress is tracked in paymentProgressLoader, a
 * mediator that listens to the helper's cancel, failure, success, SDK-error and method-change
 * streams. Helper calls that may block run in coroutines on Dispatchers.IO inside the view model's
 * scope, where errors are logged and progress is hidden. A method change is awaited and tracked,
 * and then it either starts the place-order progress or retries the payment.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.HashMap
import java.util.Locale
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

class PostOrderPaymentVMImpl(
    method: NextPageDataSelectPaymentMethod?,
    val paymentHelper: PostOrderPaymentHelper
) : ViewModel(), PostOrderPaymentVM, CoroutineScope {
    /**
     * Coroutines share viewModelScope's job, so they are cancelled when the view model is cleared;
     * launches without their own dispatcher run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    override val showToastLD = SingleEventLiveData<String?>()
    /**
     * This and paymentSdkIntentLD are the same helper LiveData, so observers of either see the
     * same intents.
     */
    override val startActivityForResult = paymentHelper.paymentSdkIntentLD
    override val paymentSdkIntentLD = paymentHelper.paymentSdkIntentLD
    override val startPlaceOrderProgress = MutableLiveData<Event<Boolean>>()
    override val paymentFailureLD = paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD = paymentHelper.paymentSuccessfulLD
    override val hideProgressLD: SingleEventLiveData<Void?> = SingleEventLiveData()
    private val startCheckOutActivityLD: SingleEventLiveData<Void?> = SingleEventLiveData()
    override val paymentCancelledLD = paymentHelper.paymentCancelledLD
    override val paymentMethodChangeLD = paymentHelper.paymentMethodChangeLD
    private val checkOutButtonColorLD = MutableLiveData<Int?>()
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    override val openCardNoCvvFlow = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow = paymentHelper.closeCardNoCvvFlow
    /**
     * Its sources deliver only while the mediator itself has an active observer, so the init
     * handlers below depend on the UI observing it.
     */
    override val paymentProgressLoader: MediatorLiveData<Boolean?> = MediatorLiveData()
    var paymentModel: PostOrderPaymentModel = PostOrderPaymentModel()
    override val pollingFinishedLD = paymentHelper.pollingFinishedLD

    init {
        paymentProgressLoader.addSource(paymentCancelledLD) {
            hideProgressLD.postValue(null)
        }
        paymentProgressLoader.addSource(paymentFailureLD) {
            paymentProgressLoader.postValue(false)
        }
        paymentProgressLoader.addSource(paymentSuccessfulLD) {
            paymentProgressLoader.postValue(false)
        }
        paymentProgressLoader.addSource(paymentSdkErrorLD) {
            // Parsed as (length ?: 0) > 0, so a null or empty message shows no toast but still
            // hides progress.
            if (it?.length ?: 0 > 0) {
                showToastLD.postValue(it)
            }
            hideProgressLD.postValue(null)
        }
        // Raises the loader at once, then waits on the helper off the main thread before tracking
        // and finishing the change.
        paymentProgressLoader.addSource(paymentMethodChangeLD) {
            paymentProgressLoader.postValue(true)
            launch(Dispatchers.IO + CoroutineErrorHandler()) {
                paymentHelper.awaitPaymentMethodChange()
                onPaymentMethodChange()
            }
        }

        // Only non-null fields of the incoming data overwrite the model; a null method leaves
        // every default in place.
        method?.resId?.let {
            paymentModel.resId = it
        }
        method?.amount?.let {
            paymentModel.amount = it
        }
        method?.tabId?.let {
            paymentModel.tabId = it
        }
        method?.displayAmount?.let {
            paymentModel.displayAmount = it
        }
        method?.source?.let {
            paymentModel.source = it.value
        }
        method?.paymentsData?.let {
            paymentModel.paymentsData = it
        }
        // Runs last, after the model is filled and every mediator source is registered.
        paymentHelper.attachViewModel(this)
    }

    /**
     * Added to each IO launch; an uncaught exception is logged and hideProgressLD fires, so the UI
     * leaves its loading state.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            hideProgressLD.postValue(null)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; if either helper call throws, the
     * loader stays true and the error handler fires hideProgressLD instead.
     */
    override fun startPaymentSdk() {
        paymentProgressLoader.value = true
        launch(Dispatchers.IO + CoroutineErrorHandler()) {
            val data = paymentModel.paymentsData
            paymentHelper.canProceedWithPayment(data)
            paymentHelper.onChangePaymentClicked()
            paymentProgressLoader.postValue(false)
        }
    }

    override fun onRetryPayment() {
        paymentProgressLoader.postValue(true)
        paymentHelper.retryPayment()
    }

    /**
     * Reached from the IO coroutine of the method-change source, so it uses postValue throughout;
     * a null tab id or source is tracked as an empty string.
     */
    override fun onPaymentMethodChange() {
        val paramsMap: HashMap<String, String> = HashMap()
        paramsMap["tab_id"] = paymentModel.tabId ?: ""
        // Amount is rounded to two decimals before being tracked
        paramsMap["amount"] = "%.2f".format(Locale.US, paymentModel.amount).toDouble().toString()
        paramsMap["source"] = paymentModel.source ?: ""
        paymentHelper.trackEvent(paramsMap)
        if (paymentHelper.isPaymentSdkReady) {
            paymentProgressLoader.postValue(false)
            startPlaceOrderProgress.postValue(Event(true))
        } else {
            paymentHelper.retryPayment()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onChangePaymentClicked() {
        paymentHelper.onChangePaymentClicked()
    }
}
