/*
 * Names the ways a SafetyNet or Play Integrity check can end without a verdict, carried by
 * RootDetectionResult.Failure.
 */
package payments.zomato.commons.security

enum class RootDetectionFailedCode {
    SAFETY_NET_ATTESTATION_FAILED,
    SAFETY_NET_CALL_FAILED,
    SAFETY_NET_INVALID_RESPONSE,

    PLAY_INTEGRITY_ATTESTATION_FAILED,
    PLAY_INTEGRITY_CALL_FAILED,
    PLAY_INTEGRITY_INVALID_RESPONSE,
    PLAY_INTEGRITY_TOKEN_FETCH_FAILED,
}
