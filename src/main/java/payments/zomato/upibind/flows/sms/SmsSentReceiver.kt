/*
 * Handles the "SMS_SENT" broadcast for one send started by SmsSender. It sets the shared flag so
 * the delayed failure check stays quiet, verifies the message when the send result is OK and calls
 * onCancel otherwise, then unregisters itself so that it handles only one broadcast.
 */
package payments.zomato.upibind.flows.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Ref
import payments.npci.data.response.SmsResponseData

class SmsSentReceiver(
    private val sentFlag: Ref.BooleanRef,
    private val smsData: Pair<SmsResponseData, Int>,
    private val activity: Activity,
    private val callback: SmsSender.SmsCallback
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        sentFlag.element = true
        if (resultCode == Activity.RESULT_OK) {
            SmsSender.verifySentSms(smsData.first.mobileNo, smsData.first.smsContent, activity, callback)
        } else {
            callback.onCancel()
        }
        activity.unregisterReceiver(this)
    }
}
