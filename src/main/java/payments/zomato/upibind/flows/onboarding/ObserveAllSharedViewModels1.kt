/*
 * Forwards each postback string, possibly null, to the activity's SIM-based SMS send.
 */
package payments.zomato.upibind.flows.onboarding

internal class ObserveAllSharedViewModels1(val activity: UpiActivity) : Function1<String?, Unit> {
    override fun invoke(postback: String?) {
        activity.sendSmsWithSim(postback)
    }
}
