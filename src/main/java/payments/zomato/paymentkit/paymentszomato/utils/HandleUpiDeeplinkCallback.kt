/*
 * Reacts to a root-detection result before opening a UPI deeplink. A rooted result finishes the
 * calling activity and stops there. Every other result initializes the payments functions and
 * hands the url to DeepLinkRouter2, using the same context resolved to an activity.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import com.zomato.ui.atomiclib.utils.getActivity
import payments.zomato.commons.security.RootDetectionFailedCode
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2

internal class HandleUpiDeeplinkCallback(
    private val paymentsFunctions: PaymentsFunctions,
    private val businessActivityContext: Context,
    private val url: String
) : (RootDetectionResult) -> Unit {
    override fun invoke(rootDetectionResult: RootDetectionResult) {
        // Only the Rooted variant with its flag set counts as rooted, so a Failure result of any
        // code falls through to open the deeplink.
        val isRooted = rootDetectionResult is RootDetectionResult.Rooted && rootDetectionResult.rooted
        val isSafetyNetAttestationFailure =
            rootDetectionResult is RootDetectionResult.Failure &&
                    rootDetectionResult.failedCode == RootDetectionFailedCode.SAFETY_NET_ATTESTATION_FAILED

        // A rooted device closes the calling activity instead of opening the UPI deeplink
        if (isRooted && !isSafetyNetAttestationFailure) {
            businessActivityContext.getActivity()?.finish()
            return
        }

        // Runs only on the non-rooted path, and before routing.
        paymentsFunctions.ensureInitialized()
        // Unlike the rooted branch, which tolerates a context with no activity, this path throws
        // when none can be resolved.
        val paymentsActivity = businessActivityContext.getActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        DeepLinkRouter2.handleDeepLink(paymentsActivity, url, true)
    }

}
