/*
 * Stores the number from SIM detection on the view model. Only the first argument is kept, and a
 * dual-SIM report changes nothing.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import payments.zomato.upibind.utils.SimDetectionListener

class UpiStateListener(private val viewModel: UpiSharedViewModelImpl) : SimDetectionListener {
    override fun onSimDetected(
        cardNumber: String?,
        cardVerifier: String?,
        dualSim: Boolean,
        singleSim: Boolean
    ) {
        viewModel.mobileNumber = cardNumber
    }

    override fun onDualSimDetected(
        card1: String?,
        card2: String?
    ) {
    }
}
