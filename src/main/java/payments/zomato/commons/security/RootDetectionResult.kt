/*
 * Rooted carries a yes-or-no verdict with an optional reason; Failure means no verdict was
 * reached.
 */
package payments.zomato.commons.security

sealed class RootDetectionResult {
    class Rooted(
        val rooted: Boolean,
        val reasonCode: RootDetectionRootedReasonCode? = null
    ) : RootDetectionResult()
    class Failure(val failedCode: RootDetectionFailedCode): RootDetectionResult()
}
