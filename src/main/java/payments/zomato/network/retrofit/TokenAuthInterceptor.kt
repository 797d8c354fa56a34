package payments.zomato.network.retrofit

import okhttp3.Response
import okhttp3.internal.http.f
import okhttp3.v
import okhttp3.z

/**
 * The token comes from FormAuthInterceptor's requirements; both use the same RequestConfig, so a
 * refresh here updates both.
 */
internal object TokenAuthInterceptor : v {
    lateinit var requirements: Requirements

    override fun a(chain: f): Response {
        val request = chain.e
        val headers: HashMap<String?, String?> = requirements.getHeaders()
        val requestBuilder = z.a(request)
        for ((key, value) in headers.entries) {
            requestBuilder.b(key, value)
        }
        val firstReq = z(requestBuilder)

        // No token yet: fetch one before sending the request
        if (requirements.getToken()!!.isEmpty()) {
            val token: String =
                FormAuthInterceptor.requirements.getTokenFetcher()!!.doInBackground() ?: ""
            FormAuthInterceptor.requirements.setToken(token)
            val requestBuilderWithToken = z.a(firstReq)
            requestBuilderWithToken.b("X-PAS-TOKEN", token)
            return chain.a(z(requestBuilderWithToken))
        }
        val res = chain.a(firstReq)
        // Unlike FormAuthInterceptor, 401 also triggers the refresh here; only one retry is made.
        if (res.d == 403 || res.d == 401) {
            res.close()
            val token: String =
                FormAuthInterceptor.requirements.getTokenFetcher()!!.doInBackground() ?: ""
            FormAuthInterceptor.requirements.setToken(token)
            val requestBuilderWithToken = z.a(firstReq)
            requestBuilderWithToken.b("X-PAS-TOKEN", token)
            return chain.a(z(requestBuilderWithToken))
        }
        return res
    }
}
