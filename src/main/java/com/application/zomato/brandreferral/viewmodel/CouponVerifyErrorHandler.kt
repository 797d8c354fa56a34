/*
 * Logs a coupon verify failure, then renders the page with null content.
 */
package com.application.zomato.brandreferral.viewmodel

import com.zomato.commons.logging.CrashReporter

fun handleCouponVerifyError(viewModel: BrandReferralViewModelImpl, throwable: Throwable) {
    CrashReporter.logException(throwable)
    viewModel.renderPageContent(null)
}
