/*
 * Runs when the SDK init response arrives. It builds the shared payments client on PaymentsHelper
 * from the response's access token and config data, then starts the payment for the fragment. The
 * client is assigned before startPayment is called, so the flow that follows can find it. If no
 * activity is attached, neither step runs.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import payments.zomato.commons.TokenFetcher

class PaymentClientCreatorCallback(
    private val fragment: Fragment,
    private val paymentViewModel: PaymentsHelperViewModel,
    private val paymentsData: PaymentsData
) : Function1<InitSdkResponse, Unit> {

    override fun invoke(it: InitSdkResponse) {
        // Passes the application context rather than the activity itself to the client.
        fragment.activity?.let { activity ->
            PaymentsHelper.paymentsClient =
                CalvizoPaymentClient(
                    context = activity.applicationContext,
                    tokenFetcher =
                        object : TokenFetcher() {
                            // Fetches a fresh token with a synchronous call that blocks until the
                            // response arrives; any exception, or a response without a body,
                            // yields null.
                            override fun doInBackground(): String? {
                                val responseWrapper =
                                    try {
                                        PaymentRepository().service
                                            .getAccessTokenCall()
                                            .execute()
                                    } catch (e: Exception) {
                                        null
                                    }
                                return responseWrapper?.body()?.accessToken
                            }
                        },
                    accessToken = it.accessToken,
                    sdkConfigData = it.paymentConfigData
                )

            PaymentsHelper.startPayment(
                paymentViewModel,
                paymentsData = paymentsData,
                fragment = fragment
            )
        }
    }
}
