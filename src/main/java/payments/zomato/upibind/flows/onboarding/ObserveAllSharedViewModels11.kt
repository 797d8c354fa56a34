/*
 * Ends the onboarding activity once an alert is delivered. The flow type decides how the alert
 * leaves: home-screen flows broadcast it, and every other flow returns it to the caller.
 */
package payments.zomato.upibind.flows.onboarding

import android.content.Intent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.npci.OnboardingFlowType
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.sushi.data.RefreshUpiHomeEvent

internal class ObserveAllSharedViewModels11(val activity: UpiActivity) : Function1<AlertData?, Unit> {
    override fun invoke(alertData: AlertData?) {
        // A missing initModel makes this null, which falls to the else branch.
        val onboardingFlowType: OnboardingFlowType? = activity.initModel?.onboardingFlowType
        if (onboardingFlowType == OnboardingFlowType.DEFAULT ||
            onboardingFlowType == OnboardingFlowType.MOBILE_VERIFY ||
            onboardingFlowType == OnboardingFlowType.ONBOARDING_ADD_ACCOUNT
        ) {
            // The alert is wrapped in an action with an empty first argument and sent on the event
            // bus. It is sent before finish() so the event is already posted when the activity
            // closes.
            EventBus.post(
                EventMessage(
                    RefreshUpiHomeEvent,
                    RefreshUpiHomeData(ActionItemData("", alertData), true)
                )
            )
            activity.finish()
        } else {
            val intent = Intent()
            intent.putExtra("popup", alertData)
            // -1 is Activity.RESULT_OK. The caller reads the alert from the "popup" extra.
            activity.setResult(-1, intent)
            activity.finish()
        }
    }
}
