/*
 * Requests a SafetyNet attestation from Google Play services and reports the outcome through a
 * single callback. requestAttestation creates a new nonce and sends it with the API key from
 * SafetyNetInitData. On success the callback gets the JWS result together with that same nonce, so
 * the two can be compared later. On failure it gets the exception message, or an empty string when
 * the message is null.
 */
package payments.zomato.vsckit.safetynet

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.security.SecureRandom
import payments.zomato.commons.security.safetynet.SafetyNetInitData
import payments.zomato.commons.security.safetynet.SafetyNetResult

class SafetyNetClient(context: Context, private val initData: SafetyNetInitData) {
    /**
     * Keeps the application context rather than the one passed in, so the client holds no
     * reference to an Activity.
     */
    private val appContext = context.applicationContext

    fun requestAttestation(callback: (SafetyNetResult) -> Unit) {
        val googleSafetyNetClient = SafetyNet.getClient(appContext)
        val nonce: String = getRequestNonce()

        val successListener = OnSuccessListener<SafetyNetApi.AttestationResponse> { response ->
            callback(SafetyNetResult.Success(response.jwsResult, nonce))
        }
        val callbackAdapter = OnFailureListener { exception ->
            callback(SafetyNetResult.Failure(exception.message.orEmpty()))
        }
        // If attest returns null, the safe call skips adding the listeners, and the callback then
        // never runs.
        googleSafetyNetClient.attest(nonce.toByteArray(), initData.safetyNetAPIKey)?.apply {
            addOnSuccessListener(successListener)
            addOnFailureListener(callbackAdapter)
        }
    }

    // Package name, 8 random bytes as hex and the current time
    private fun getRequestNonce(): String {
        // Each byte is written as two lowercase hex digits, negatives included (-1 gives ff), so
        // the middle part is always 16 characters. Nothing separates it from the package name or
        // the timestamp.
        return "${appContext.packageName}${SecureRandom().let { ByteArray(8).apply { it.nextBytes(this) } }.joinToString("") { "%02x".format(it) }}${System.currentTimeMillis()}"
    }
}
