/*
 * Runs after SIM detection for a send-SMS action. It attaches the shared onboarding manager to the
 * flow state, builds a SendSmsRequest from the deeplink's postback params, and sends it with
 * SmsVerificationCallback as the receiver of the result. onDualSimDetected stores the second
 * carrier so that a nonzero SIM slot can use it.
 */
package payments.zomato.upibind.flows.reclaim

import com.library.zomato.ordering.utils.ActivityTracker
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.json.JSONObject
import payments.npci.NPCIInitModel
import payments.npci.UpiOnboardingManager
import payments.npci.data.request.SendSmsRequest
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.utils.SimDetectionListener
import payments.zomato.upibind.utils.UpiUtils

class SendSmsCallback(
    private val flowState: ReclaimFlowState,
    private val actionData: DeeplinkActionData
) : SimDetectionListener {

    override fun onSimDetected(
        phoneNumber: String?,
        adminCarrier: String?,
        isEsim: Boolean,
        isAirtel: Boolean
    ) {
        val activity = flowState.context ?: return
        val deviceId = UpiUtils.getDeviceId()
        val appContext = activity.applicationContext

        var tracker = ActivityTracker.upiOnboardingManager
        if (tracker == null) {
            tracker = UpiOnboardingManager(
                NPCIInitModel(
                    deviceId,
                    phoneNumber,
                    "com.application.zomato"
                ), appContext
            )
            ActivityTracker.upiOnboardingManager = tracker
        }

        flowState.npciClient = tracker
        // The slot comes from the "sim" key of the postback JSON; a missing key or null params
        // give 0.
        val simSlot = actionData.postbackParams?.let { JSONObject(it).optInt("sim") } ?: 0

        val request = UpiJson.fromJson<SendSmsRequest>(
            SendSmsRequest::class.java,
            actionData.postbackParams
        )

        // Slot 0 uses the carrier reported with this detection; any other slot uses the carrier
        // stored by onDualSimDetected, which may still be null.
        request?.carrier = if (simSlot != 0) flowState.carrier else adminCarrier

        request?.postbackParams = actionData.postbackParams

        // If parsing produced no request, the method returns here without sending.
        flowState.npciClient?.sendSms(
            request ?: return,
            SmsVerificationCallback(flowState)
        )
    }

    override fun onDualSimDetected(carrier1: String?, carrier2: String?) {
        flowState.carrier = carrier2
    }

}
