/*
 * Receives SIM detection results and feeds them into the shared view model.
 */
package payments.zomato.upibind.flows.onboarding

import payments.zomato.upibind.utils.SimDetectionListener
import payments.zomato.upibind.utils.UpiUtils

/**
 * Listens for SIM detection events from the UpiUtils helper.
 */
class UpiActivityCallbacks(private val activity: UpiActivity) : SimDetectionListener {

    override fun onSimDetected(
        mobileNumber: String?,
        flowId: String?,
        isDualSim: Boolean,
        isSameSubscription: Boolean
    ) {
        // The flow id is stored first, so it is already in place when initNpciFunctions and the
        // pending action run.
        activity.sharedViewModel.verifyMobileFlowId = flowId
        val deviceId = UpiUtils.getDeviceId()

        // A null mobile number is passed on as an empty string.
        activity.sharedViewModel.initNpciFunctions(
            activity.applicationContext,
            deviceId,
            mobileNumber.orEmpty()
        )

        // This runs only if the activity has a pending action set; otherwise nothing happens.
        activity.pendingFlowAction?.invoke()
    }

    override fun onDualSimDetected(payerId: String?, payerName: String?) {
        activity.sharedViewModel.storePayerDetails(payerId, payerName)
    }
}
