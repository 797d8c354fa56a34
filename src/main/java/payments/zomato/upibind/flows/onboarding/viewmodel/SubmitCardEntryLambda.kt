/*
 * Holds one card-entry submission's details as a no-argument function object. When invoked, it
 * starts a coroutine on the view model that runs the card entry with those captured values.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import kotlinx.coroutines.launch

internal class SubmitCardEntryLambda(
    private val viewModel: UpiSharedViewModelImpl,
    private val accountRef: String,
    private val bankId: Int?,
    private val bankName: String,
    private val flowId: String,
    private val flowType: String,
    private val cardNo: String,
    private val expiry: String,
    private val maskedAccountNumber: String,
) : () -> Unit {
    override fun invoke() {
        // launch returns immediately, so invoke finishes before runCardEntry has done its work.
        viewModel.launch {
            viewModel.runCardEntry(
                bankName, bankId, accountRef, expiry, cardNo,
                maskedAccountNumber, flowType, flowId
            )
        }
    }
}
