/*
 * Retrofit endpoints for the two server steps of the Play Integrity check: fetch a nonce first,
 * then post the token for validation.
 */
package payments.zomato.commons.security.integrity

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface PlayIntegrityApiService {
    @POST("/gw/play-integrity/nonce")
    suspend fun fetchNonce(): Response<IntegrityConfigResponse>

    @POST("/gw/play-integrity/check-token-validity")
    suspend fun checkTokenValidity(@Body body: PlayIntegrityDeviceValidityRequest): Response<PlayIntegrityApiResponse>
}
