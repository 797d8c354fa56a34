/*
 * Retrofit endpoint that POSTs a SafetyNetApiRequest to one fixed gateway address, either as a
 * suspend call returning Response or as a Call.
 */
package payments.zomato.commons.security.safetynet

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SafetyNetApi {
    @POST("https://api.example/gw/safetynet")
    suspend fun attestSuspend(@Body request: SafetyNetApiRequest): Response<SafetyNetApiResponse>

    @POST("https://api.example/gw/safetynet")
    fun attest(@Body request: SafetyNetApiRequest): Call<SafetyNetApiResponse>
}
