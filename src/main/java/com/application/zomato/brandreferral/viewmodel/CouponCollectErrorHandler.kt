/*
 * Handles a failed coupon collect by logging the throwable, then passing a null response for the
 * same position and button to the view model.
 */
package com.application.zomato.brandreferral.viewmodel

import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.button.ButtonData

fun handleCouponCollectError(
    viewModel: BrandReferralViewModelImpl,
    position: Int,
    buttonData: ButtonData,
    throwable: Throwable
) {
    CrashReporter.logException(throwable)
    viewModel.processReferralCollectResponse(
        position = position,
        buttonData = buttonData,
        response = null
    )
}
