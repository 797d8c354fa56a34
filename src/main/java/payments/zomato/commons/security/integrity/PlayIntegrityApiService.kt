package payments.zomato.commons.security.integrity

import retrofit2.http.a
import retrofit2.http.o
import retrofit2.Response

/**
 * fetchNonce must come before checkTokenValidity, because the server nonce goes into the token
 * request.
 */
interface PlayIntegrityApiService {
    @o("/gw/play-integrity/nonce")
    suspend fun fetchNonce(): Response<IntegrityConfigResponse>

    @o("/gw/play-integrity/check-token-validity")
    suspend fun checkTokenValidity(@a body: PlayIntegrityDeviceValidityRequest): Response<PlayIntegrityApiResponse>
}
