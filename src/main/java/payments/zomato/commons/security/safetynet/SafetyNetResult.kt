/*
 * Outcome of an attestation: a token with its nonce, or a failure message.
 */
package payments.zomato.commons.security.safetynet

sealed class SafetyNetResult {
    class Success(
        val jwt: String,
        val nonce: String
    ) : SafetyNetResult()

    class Failure(val message: String): SafetyNetResult()
}
