/*
 * Drives a native OTP payment screen: it checks typed OTPs, submits them to the payment service's
 * complete-payment call, and runs a countdown that gates OTP resends. Results come back through
 * the repository's LiveData. The init block observes that LiveData to clear loading flags, send
 * tracking events and publish a redirect target, an error state or a resend message. initModel
 * must be assigned before submitOtp runs or any repository result arrives, since both read it. The
 * screen reads state only from the exposed MutableLiveData fields.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentCallback
import payments.zomato.paymentkit.nativeotp.repository.NativeOtpRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

class NativeOTPActivityViewModel : ViewModel() {

    /**
     * Shared with CompletePaymentCallback in submitOtp, which posts the complete-payment outcome
     * back into this repository's LiveData, observed in init.
     */
    internal val repository = NativeOtpRepository()

    val otpValid = MutableLiveData<Boolean>()
    val isResending = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val resendMessage = MutableLiveData<String>()
    val isResendEnabled = MutableLiveData<Boolean>()
    val otpState = MutableLiveData<ViewTextModel>()
    val otpError = MutableLiveData<String>()
    val isResendAvailable = MutableLiveData<Boolean>()
    val isTimerExpired = MutableLiveData<Boolean>()
    val isVerifyEnabled = MutableLiveData<Boolean>()
    val redirectUrl = MutableLiveData<String?>()
    val timerText = MutableLiveData<String>()
    val viewState = MutableLiveData<OtpUiState>()

    /**
     * Each finished countdown lowers this by one. Starting from 5, the fifth countdown brings it
     * to 0, and the sixth countdown marks the timer expired and stops at its first tick.
     */
    internal var remainingResends = 5
    /**
     * Countdown length, shown by onTick as "00:SS" text in one-second steps.
     */
    internal var resendIntervalSeconds = 30
    /**
     * When null, onOtpChanged accepts 4 to 10 characters and never submits on its own.
     */
    internal var otpLength : Int?= null

    internal var countDownTimer: CountDownTimer? = null
    lateinit var initModel: NativeOTPInitModel

    /**
     * Holds the retryCount from the last resend response that carried both a message and a count.
     */
    internal var requestId : Int = 0

    init {
        // observeForever has no lifecycle owner, so these handlers run whenever the repository
        // publishes, even with no screen attached.
        repository.completePaymentResult.observeForever { response ->
            isLoading.value = false
            response?.let {
                when (it.statusCode) {
                    // Status 0 is success: the response's trackId becomes the redirect value the
                    // screen observes.
                    0 -> {
                        PaymentTrackingHelper.trackTransaction(
                            eventName = EVENT_COMPLETE_PAYMENT_FLOW,
                            flowState = FLOW_STATE_STATUS_SUCCESS,
                            orderId = initModel.orderId,
                            trackId = initModel.trackId,
                            amount = initModel.amount,
                            status = PaymentTrackingHelper.parseApiStatus(it.status),
                            flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            endpoint = "v2/sdk/complete_payment",
                            message = it.message,
                            displayErrorMessage = it.displayErrorMessage
                        )
                        redirectUrl.value = it.trackId
                    }
                    // Status 1 is failure. Any other status code, or a null response, only clears
                    // isLoading.
                    1 -> {
                        PaymentTrackingHelper.trackTransaction(
                            eventName = EVENT_COMPLETE_PAYMENT_FLOW,
                            flowState = FLOW_STATE_STATUS_FAILED,
                            orderId = initModel.orderId,
                            trackId = initModel.trackId,
                            amount = initModel.amount,
                            status = PaymentTrackingHelper.parseApiStatus(it.status),
                            flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            endpoint = "v2/sdk/complete_payment",
                            message = it.message,
                            displayErrorMessage = it.displayErrorMessage
                        )
                        // A server-provided display message is preferred over the generic
                        // ErrorCode(1).
                        if (it.displayErrorMessage != null) {
                            viewState.value = OtpUiState.ErrorMessage(it.displayErrorMessage)
                        } else {
                            viewState.value = OtpUiState.ErrorCode(1)
                        }
                    }
                }
            }
        }
        // Fires when the complete-payment call fails without returning a status, and publishes
        // Failure with its default attempts of 4.
        repository.completeEvent.observeForever {
            isLoading.value = false
            viewState.value=(OtpUiState.Failure())
            PaymentTrackingHelper.trackTransaction(
                eventName = EVENT_COMPLETE_PAYMENT_FLOW,
                flowState = FLOW_STATE_API_FAILED,
                orderId = initModel.orderId,
                trackId = initModel.trackId,
                amount = initModel.amount,
                endpoint = "v2/sdk/complete_payment",
                displayErrorMessage = "failWithoutDisplayingError",
                flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
            )
        }


        repository.resendOtpResult.observeForever { response ->
            isResending.value =false
            // Only a response with both message and retryCount restarts the countdown and
            // re-enables resend; any other response just clears isResending.
            if (response?.message != null && response.retryCount != null){
                resendMessage.value=response.message
                requestId = response.retryCount!!

            startResendTimer()
                isResendEnabled.value = true  }
        }

        // A null resend message falls back to the fixed "Resend Failed" text.
        repository.resendMessage.observeForever { response ->
            isResending.value =false
            if (response!=null){
                resendMessage.value=response
            } else resendMessage.value=("Resend Failed")
        }
    }


    fun submitOtp(otp: String) {
        isLoading.value= true
        // otpValid is reset while the request is in flight; the observers in init later clear
        // isLoading.
        otpValid.value =(false)
        val orderObject = JSONObject()
        orderObject.put("otp", otp)
        // The triggered event is sent before the request is enqueued, so it comes before the
        // success or failure event logged by the observers.
        repository.trackCompletePayment(flowState= FLOW_STATE_API_TRIGGERED,
            trackId = initModel.trackId ?: "",
            orderId=initModel.orderId,
            amount=initModel.amount,
            checkoutUrl= initModel.checkoutURL,
            source = initModel.responseURL,
            isNoCvvFlow = initModel.isNoCVVFlow
        )
        // The body is a JSON object holding only the OTP, e.g. {"otp":"123456"}; a missing trackId
        // is sent as an empty string.
        PaymentSdkState.paymentService.completePayment("native_otp",initModel.trackId?: "",orderObject.toString()).enqueue(CompletePaymentCallback(
            repository,
            initModel.trackId ?: "",
            initModel.orderId,
            initModel.amount,
            initModel.checkoutURL,
            initModel.responseURL,
            initModel.isNoCVVFlow
        ))
    }

    fun onOtpChanged(otp: String) {
        val length = otpLength
        if (length!=null) {
            // With otpLength 6, "12345" gives false, while "123456" gives true and is submitted at
            // once, so reaching the exact length triggers submission.
            otpValid.value=(otp.length == length)
            if (otp.length == length) {
                submitOtp(otp)
            }
        }else{
            otpValid.value =(otp.length in 4..10)
        }
    }

    fun startResendTimer() {
        // If an existing timer is running, cancel it
        countDownTimer?.let {
            // cancel returns Unit, so the run branch is skipped and the same timer object is
            // restarted below from its full duration. A new timer is only built while none exists.
            it.cancel()
        } ?: run {
            // Set up a new timer
            countDownTimer = object : CountDownTimer(resendIntervalSeconds * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // With no resends left, the countdown text is cleared and the timer stopped at
                    // its first tick.
                    if (remainingResends == 0) {
                        isTimerExpired.postValue(true)
                        timerText.postValue("")
                        countDownTimer?.cancel()
                        return
                    }
                    // Whole seconds left: e.g. 29400 ms gives 29 and the text "00:29". The fixed
                    // "00" minutes fits the 30-second interval.
                    val remainingSeconds = millisUntilFinished / 1000
                    val formattedTime = "00:${String.format("%02d", remainingSeconds)}"
                    timerText.postValue(formattedTime)
                    isResendAvailable.postValue(true)
                    isTimerExpired.postValue(false)
                }

                override fun onFinish() {
                    // Each completed countdown uses up one resend.
                    remainingResends--
                    isResendAvailable.postValue(true)
                    isTimerExpired.postValue(true)
                }
            }
        }
        countDownTimer?.start()
    }
}
