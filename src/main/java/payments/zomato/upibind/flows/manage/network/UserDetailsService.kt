/*
 * Declares a GET with a query map and a POST with a raw body, both to a caller-supplied encoded
 * path. Each returns the status and unparsed JSON, so a non-2xx reply does not throw.
 */
package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UserDetailsService {
    @GET("{user_id}")
    suspend fun getUserDetails(@Path("user_id", encoded = true) userId:String, @QueryMap queryParams: Map<String?, String?>): Response<JsonElement>

    @POST("{user_id}")
    suspend fun postUserDetails(@Path("user_id", encoded = true) userId:String, @Body requestBody: RequestBody): Response<JsonElement>
}
