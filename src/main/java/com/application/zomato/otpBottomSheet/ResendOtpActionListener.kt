package com.application.zomato.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import okhttp3.Request

/**
 * Action listener to handle the resend button click for cooloff time
 * and loading indicator
 */
class ResendOtpActionListener(private val otpBottomSheet: OTPBottomSheet) : ApiCallActionListener {

    override fun onFailure(
        errorResponse: ApiCallActionResponse?,
        failureResponse: Request?
    ) {

        // disables the loader and stops the timer if it fails to
        // fetch response for any reason
        otpBottomSheet.resendOTPButton.showLoader(false)
        val vm = otpBottomSheet.viewModel
        // Posting -1 first moves observers to the finished state, since cancel() does not call
        // onFinish().
        vm.countDownLiveData.postValue(-1)
        vm.countDownObject.cancel()
    }

    override fun onStarted() {
        otpBottomSheet.resendOTPButton.showLoader(true)
    }

    override fun onSuccess(mapResponse: ApiCallActionResponse?) {
        otpBottomSheet.resendOTPButton.showLoader(false)
        val vm = otpBottomSheet.viewModel
        // waitingTime is multiplied by 1000 (45 becomes 45,000) and becomes the timer's duration
        // in milliseconds; null falls back to 30,000 (30 seconds).
        vm.startCountDown(otpBottomSheet.waitingTime?.times(1000)?.toLong() ?: 30_000L)
    }
}
