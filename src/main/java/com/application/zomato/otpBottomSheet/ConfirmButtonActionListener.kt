/*
 * Shows a loader on the OTP bottom sheet's confirm button while its API call runs and hides it
 * once the call succeeds or fails.
 */
package com.application.zomato.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import okhttp3.Request

/**
 * Action Listener for the confirm button on phone verification BS
 * to handle the loader
 */
class ConfirmButtonActionListener(private val otpBottomSheet: OTPBottomSheet) : ApiCallActionListener {
    /**
     * Both arguments are ignored, so every kind of failure has the same effect: the loader is
     * hidden and the button can be pressed again.
     */
    override fun onFailure(
        errorResponse: ApiCallActionResponse?,
        failureResponse: Request?
    ) {
        otpBottomSheet.confirmButton.showLoader(false)
    }

    override fun onStarted() {
        otpBottomSheet.confirmButton.showLoader(true)
    }

    override fun onSuccess(mapResponse: ApiCallActionResponse?) {
        otpBottomSheet.confirmButton.showLoader(false)
    }

}
