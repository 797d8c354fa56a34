/*
 * Runnable that performs one scheduled phone-number fetch by passing the stored flow, retry and
 * request details to fetchPhoneNumber. It skips the fetch if the manager's current phoneNumberCall
 * is already cancelled; a null phoneNumberCall counts as not cancelled, so the fetch still runs.
 */
package payments.npci

import payments.zomato.upibind.utils.SimDetectionListener

class PhoneNumberPollTask(private val viewModel: UpiOnboardingManager,
                          private val listener: BindingResultListener,
                          private val numberLoader: SimDetectionListener,
                          private val flowId: String?,
                          private val flowType: String,
                          private val retryCount: Int?,
                          private val requestId: String) : Runnable {

    override fun run() {
        val check = viewModel.phoneNumberCall?.isCanceled() ?: false
        if (!check) {
            viewModel.fetchPhoneNumber(listener, numberLoader, flowId, flowType, retryCount, requestId)
        }
    }
}
