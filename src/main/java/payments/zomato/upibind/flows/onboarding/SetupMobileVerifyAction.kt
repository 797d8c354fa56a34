package payments.zomato.upibind.flows.onboarding

import android.net.Uri

/**
 * Reads the VPA from the uri and hands it to the shared view model.
 */
class SetupMobileVerifyAction(
    private val uri: Uri,
    private val activity: UpiActivity
) : () -> Unit {
    override fun invoke() {
        // A missing vpa parameter is submitted as an empty string rather than skipped.
        val vpa = uri.getQueryParameter("vpa") ?: ""
        activity.sharedViewModel.submitVpaSuggestion(vpa)
        // postValue lets this run off the main thread.
        activity.sharedViewModel.isLoading.postValue(true)
    }
}
