/*
 * Handles a SIM-detection result by attaching an onboarding manager to the shared flow state. It
 * reuses the manager stored in ActivityTracker, and creates and stores one only when none exists,
 * so flowState.npciClient and the tracker point at one instance.
 */
package payments.zomato.upibind.flows.reclaim

import com.library.zomato.ordering.utils.ActivityTracker
import payments.npci.NPCIInitModel
import payments.npci.UpiOnboardingManager
import payments.zomato.upibind.utils.SimDetectionListener
import payments.zomato.upibind.utils.UpiUtils

class NpciInitListener(
    private val flowState: ReclaimFlowState
) : SimDetectionListener {

    override fun onSimDetected(
        phoneNumber: String?,
        adminCarrier: String?,
        isEsim: Boolean,
        isAirtel: Boolean
    ) {
        // Without an activity nothing is set.
        val activity = flowState.context ?: return

        val deviceId = UpiUtils.getDeviceId()

        var tracker = ActivityTracker.upiOnboardingManager
        if (tracker == null) {
            // As on the SMS path, a new manager here gets the application context rather
            // than the activity.
            tracker = UpiOnboardingManager(
                NPCIInitModel(
                    deviceId,
                    phoneNumber,
                    "com.application.zomato"
                ), activity.applicationContext
            )
            ActivityTracker.upiOnboardingManager = tracker
        }

        flowState.npciClient = tracker

    }

    /**
     * Dual-SIM results are ignored here, whereas SendSmsCallback records the second carrier.
     */
    override fun onDualSimDetected(carrier1: String?, carrier2: String?) {}
}
