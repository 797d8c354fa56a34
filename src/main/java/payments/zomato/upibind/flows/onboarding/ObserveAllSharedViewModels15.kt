/*
 * Sends an SMS for the emitted response and integer. The same pair also goes into the permission
 * callbacks, so they can act on the same request.
 */
package payments.zomato.upibind.flows.onboarding

import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.sms.SmsSender

internal class ObserveAllSharedViewModels15(val activity: UpiActivity) : Function1<Pair<SmsResponseData, Int>, Unit> {
    override fun invoke(pair: Pair<SmsResponseData, Int>) {
        SmsSender.sendSms(pair, activity, SmsPermissionCallbacks(activity, pair))
    }
}
