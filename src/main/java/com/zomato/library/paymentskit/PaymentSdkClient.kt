package com.zomato.library.paymentskit

import android.content.Context
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.library.paymentskit.utils.PaymentTokenFetcher
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/** The app's handle on the payments kit. */
typealias PaymentSdkClient = PaymentsFunctions

/**
 * Builds the payments kit for [tokenRequest]'s service and country with the app's current
 * payments token (a new one is fetched by [PaymentTokenFetcher] when the server refuses it).
 * Building it (re)initialises the kit, which is what a freshly saved token needs
 * ([afterTokenRefresh] marks that call).
 */
@Suppress("UNUSED_PARAMETER")
fun PaymentSdkClient(
    context: Context?,
    tokenRequest: TokenRequest,
    afterTokenRefresh: Boolean = false
): PaymentsFunctions {
    val ctx = context ?: throw RuntimeException("[CRASH] context not provided")
    return PaymentsFunctions(
        ctx = ctx,
        serviceType = tokenRequest.serviceType,
        countryId = tokenRequest.countryID,
        accessToken = PaymentTokenHelper.cachedToken,
        accessTokenFetcher = PaymentTokenFetcher,
        companyId = ""
    ).also {
        // The app's payment flows are available from here on: the kit's pages read this entry point.
        PaymentSdkState.appPayments = it
    }
}
