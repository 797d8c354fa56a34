/*
 * Runs a Play Integrity check and reduces it to a RootDetectionResult. runIntegrityChecks gets a
 * server nonce, combines it with a local app nonce, and requests a token from the integrity
 * manager. It then posts the token and the app nonce to the server, and validityResult maps the
 * server's reply. Exceptions from the two server calls are not caught here and reach the caller.
 */
package payments.zomato.commons.security.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.library.zomato.ordering.utils.CommonUtils3
import payments.zomato.commons.security.RootDetectionFailedCode
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.commons.security.RootDetectionRootedReasonCode
import retrofit2.Response
import unnamed.ComposeUtils

internal class PlayIntegrityHelper(
    context: Context,
    private val integrityApiService: PlayIntegrityApiService,
    private val playIntegrityInitData: PlayIntegrityInitData,
) {
    /**
     * Only the application context is stored; the context passed to the constructor is not kept.
     */
    private val appContext = context.applicationContext

    suspend fun runIntegrityChecks(): RootDetectionResult {
        // 1. Fetch Nonce
        val nonceResponse = integrityApiService.fetchNonce()
        if (!nonceResponse.isSuccessful) {
            return RootDetectionResult
                .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_TOKEN_FETCH_FAILED)
        }

        val nonceBody = nonceResponse.body()
        // A 2xx reply with a null body or a null nonce fails with the same code as an HTTP error.
        val serverNonce =
            nonceBody?.nonce
                ?: return RootDetectionResult
                    .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_TOKEN_FETCH_FAILED)

        // 2. Prepare Base64 Nonce
        val appNonce = appContext.packageName + System.currentTimeMillis()
        // Example: package "a.b" at 1000 ms gives appNonce "a.b1000"; only this unencoded part is
        // sent back later as app_nonce.
        val combinedNonce =
            ComposeUtils
                .concat(appNonce, serverNonce)
                .toByteArray()
        // Uses the URL-safe alphabet, with no padding and no line breaks.
        val base64Nonce = Base64.encodeToString(combinedNonce, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        // 3. Get Integrity Token
        val integrityManager = CommonUtils3.getIntegrityManager(appContext)
        // Token request for the nonce and the cloud project number
        val tokenRequestBuilder = IntegrityTokenRequest.builder()
        val cloudProjectNumber = playIntegrityInitData.cloudProjectId
        if (base64Nonce == null) {
            throw NullPointerException("Null nonce")
        }
        val integrityTokenRequest = tokenRequestBuilder.setNonce(base64Nonce).setCloudProjectNumber(cloudProjectNumber).build()
        val task = integrityManager.requestIntegrityToken(integrityTokenRequest)
        // Only waiting for the token is guarded
        val playIntegrityTokenCheckResult =
            runCatching {
                // Blocks until the token task completes; a failure it throws is caught here and
                // mapped to ATTESTATION_FAILED below.
                Tasks.await(task)
            }

        // 4. Handle Integrity Result
        playIntegrityTokenCheckResult
            .onFailure {
                // Map to specific failure code
                return RootDetectionResult
                    .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_ATTESTATION_FAILED)
            }.onSuccess {
                // If integrity token is successfully obtained, then only call the endpoint to check the validity
                val request =
                    PlayIntegrityDeviceValidityRequest(
                        nonce = appNonce,
                        token = it.token(),
                    )

                // 5. Check Device Validity with Server
                val apiResponse = integrityApiService.checkTokenValidity(request)
                // Because onSuccess is inline, this return exits runIntegrityChecks itself, not
                // just the lambda.
                return apiResponse.validityResult()
            }

        // Not reached: the result is either a failure or a success
        return RootDetectionResult
            .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_TOKEN_FETCH_FAILED)
    }

    /**
     * Branches are tried in order and the first match wins; retry_count and max_retry_count are
     * not read.
     */
    private fun Response<PlayIntegrityApiResponse>.validityResult(): RootDetectionResult =
        when {
            // Checked first, so a status of "failed" gives INVALID_RESPONSE even when
            // is_valid_device is false.
            isSuccessful && body() != null && body()?.status == "failed" -> {
                RootDetectionResult
                    .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_INVALID_RESPONSE)
            }
            isSuccessful && body() != null -> {
                // The flag is true only for an explicit is_valid_device of false; true or a
                // missing field gives false.
                RootDetectionResult
                    .Rooted(body()?.isValid == false, RootDetectionRootedReasonCode.PLAY_INTEGRITY_API_SUCCESS)
            }
            else -> {
                // Non-2xx replies and 2xx replies with no body land here.
                RootDetectionResult
                    .Failure(RootDetectionFailedCode.PLAY_INTEGRITY_CALL_FAILED)
            }
        }
}
