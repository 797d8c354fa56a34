/*
 * Builds the payment kit's client from the SDK config's service type and country id, the access
 * token and a token fetcher, with a fixed source and company id. Building the tracking-helper
 * argument calls the SDK callback's onPaymentClientInit, so that callback fires once for each
 * client constructed.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

import android.content.Context
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.base.payments.helper.CalvizoPaymentTrackingHelper
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentConfigInfo
import payments.zomato.commons.TokenFetcher
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

class CalvizoPaymentClient(
    context: Context,
    accessToken: String,
    sdkConfigData: PaymentConfigInfo,
    tokenFetcher: TokenFetcher
) : PaymentsFunctions(
    context,
    sdkConfigData.serviceType,
    sdkConfigData.countryId,
    accessToken,
    tokenFetcher,
    CalvizoPaymentTrackingHelper.apply { QuickDeliveryLib.quickDeliverySDKCallback.onPaymentClientInit() },
    null,
    source = "1",
    companyId = ""
)
