/*
 * Reacts to the selected payment information according to its post-fetch action. The
 * skip-eligibility action requests a payment hash for the default instrument. START_TXN runs the
 * full payment handling in PaymentsHelper, and END_TXN reports failure to the interactor. A null
 * value or any other action is ignored.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentInformation

class SelectedPaymentInformationObserver(
    private val fragment: Fragment,
    private val paymentViewModel: PaymentsHelperViewModel,
    private val paymentsData: PaymentsData,
    private val interactor: PaymentsInteractor
) : Function1<SelectedPaymentInformation?, Unit> {

    override fun invoke(selectedPaymentInformation: SelectedPaymentInformation?) {
        when (selectedPaymentInformation?.action) {
            PostFetchDefaultAction.SKIP_ELIGIBILITY_CHECK_AND_START_TXN -> {
                // Without a default instrument nothing is requested; the call passes the entity
                // id, the ratio as a string and null as its last argument.
                selectedPaymentInformation.defaultPaymentInformation?.paymentInstrument?.let { paymentInstrument ->
                    paymentViewModel.getPaymentHashResponse(
                        paymentInstrument,
                        paymentsData.entityId,
                        interactor.getPaymentRatio().toString(),
                        null
                    )
                }
            }
            PostFetchDefaultAction.START_TXN -> {
                PaymentsHelper.handlePayment(fragment, paymentViewModel, paymentsData)
            }
            PostFetchDefaultAction.END_TXN -> {
                interactor.onPaymentFailed()
            }
            else -> {
                /* No action required */
            }
        }
    }
}
