/*
 * Reacts to the outcome of an SMS send. On success it posts the verification screen with the SMS
 * response's postback parameters. On cancel it moves on by posting the onboarding response.
 */
package payments.zomato.upibind.flows.onboarding

import androidx.core.content.ContextCompat
import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.sms.SmsSender

class SmsPermissionCallbacks(
    private val activity: UpiActivity,
    private val smsPair: Pair<SmsResponseData, Int>
) : SmsSender.SmsCallback {

    override fun onSuccess(response: String?) {
        activity.sharedViewModel.postVerificationScreen(smsPair.first.postbackParams)
    }

    /**
     * 0 is PERMISSION_GRANTED. If SEND_SMS or READ_PHONE_STATE is not granted, permissions are
     * requested with code 101 and the flow waits. Otherwise the flow moves on just as it does on
     * cancel.
     */
    override fun onFailure() {
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.SEND_SMS"
            ) != 0 || ContextCompat.checkSelfPermission(
                activity,
                "android.permission.READ_PHONE_STATE"
            ) != 0
        ) {
            activity.onboardingHelper.requestSmsPermissions(
                101,
                activity
            )
        } else {
            activity.sharedViewModel.postOnboardingResponse()
        }
    }

    override fun onCancel() {
        activity.sharedViewModel.postOnboardingResponse()
    }
}
