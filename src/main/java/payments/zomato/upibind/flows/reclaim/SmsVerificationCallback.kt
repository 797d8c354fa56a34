/*
 * Receives the client's SMS data. On success it has SmsSender send the message and passes the
 * result to SmsVerifyResultCallback; on failure it shows the stored error screen.
 */
package payments.zomato.upibind.flows.reclaim

import kotlin.Pair
import payments.npci.SmsListener
import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.sms.SmsSender
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class SmsVerificationCallback(
    private val flowState: ReclaimFlowState
) : SmsListener {

    override fun onSmsReceived(data: SmsResponseData) {
        SmsSender.sendSms(
            Pair(data, 0),
            flowState.context!!,
            SmsVerifyResultCallback(flowState, data)
        )

    }

    override fun onSmsFailed() {
        // Nothing is shown if the flow response has no error screen.
        flowState.flowResponse?.errorScreen?.let { screen ->
            flowState.getBottomSheet()?.showImageText(
                ImageTextData(screen.title, screen.subtitle, screen.image, false, screen.footerData)
            )
        }
    }

}
