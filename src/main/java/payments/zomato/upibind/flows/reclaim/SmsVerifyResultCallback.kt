/*
 * Handles the outcome of sending the verification SMS. Success shows the stored next screen and
 * starts the onboarding flow with the SMS payload, using ReclaimOnboardingCallback for results and
 * NpciInitListener for SIM detection. Failure cancels through the host listener, and cancellation
 * shows the stored error screen.
 */
package payments.zomato.upibind.flows.reclaim

import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.sms.SmsSender
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class SmsVerifyResultCallback(
    private val flowState: ReclaimFlowState,
    private val data: SmsResponseData
) : SmsSender.SmsCallback {

    override fun onSuccess(payload: String?) {
        val flowType = data.flowType
        val postbackParams = data.postbackParams

        // Without a stored flow response, neither the screen change nor startFlow happens.
        flowState.flowResponse?.let { flowResponse ->
            flowState.getBottomSheet()?.showImageText(
                ImageTextData(
                    flowResponse.nextScreenTitle,
                    flowResponse.nextScreenSubtitle,
                    flowResponse.nextScreenImage,
                    false,
                    null
                )
            )

            // stopState is reset to 0 before startFlow; the result and error callbacks later set
            // it to 2.
            flowState.getBottomSheet()?.stopState = 0
            flowState.npciClient?.startFlow(
                ReclaimOnboardingCallback(flowState),
                NpciInitListener(flowState),
                flowType,
                payload,
                postbackParams
            )
        }
    }

    override fun onFailure() {
        flowState.listener?.onCancel()
    }

    override fun onCancel() {
        flowState.flowResponse?.errorScreen?.let { screen ->
            flowState.getBottomSheet()?.showImageText(
                ImageTextData(screen.title, screen.subtitle, screen.image, false, screen.footerData)
            )
        }
    }

}
