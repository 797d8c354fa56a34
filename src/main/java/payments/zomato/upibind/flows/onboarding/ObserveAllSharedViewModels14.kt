/*
 * Mirrors the emitted flag as the submit button's loading state.
 */
package payments.zomato.upibind.flows.onboarding

internal class ObserveAllSharedViewModels14(val activity: UpiActivity) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        activity.submitButton.setLoading(bool)
    }
}
