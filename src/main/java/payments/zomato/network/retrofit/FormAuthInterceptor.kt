package payments.zomato.network.retrofit

import java.io.IOException
import okhttp3.Response
import okhttp3.b0
import okhttp3.internal.http.f
import okhttp3.FormBody
import okhttp3.v
import okhttp3.w
import okhttp3.z

/**
 * Adds the config headers and appends the service fields to the form body; requirements is
 * lateinit and is set by RequestConfig's init, which must run before the first request.
 */
internal object FormAuthInterceptor : v {
    lateinit var requirements: Requirements

    override fun a(chain: f): Response {
        val request = chain.e
        val headers = requirements.getHeaders()
        val serviceHeaders = requirements.getServiceHeaders()
        val requestBuilder = z.a(request)
        for ((key, value) in headers.entries) {
            requestBuilder.b(key, value)
        }
        // Service headers are sent as form fields appended to the existing body
        val postHeaders = FormBody.Builder()
        for ((key, value) in serviceHeaders.entries) {
            postHeaders.add(key, value)
        }
        // If the body can't be read, it is treated as empty and only the service fields are sent.
        var existingBodyRepresentation: String? = ""
        try {
            val bodyCopy = okio.e()
            val body = request.d_3
            if (body != null) {
                body.d(bodyCopy)
                existingBodyRepresentation = bodyCopy.B()
            }
        } catch (ignored: IOException) {}
        // '&' is added only when a body exists, e.g. "a=1" becomes
        // "a=1&service_type=x&country_id=y", with field order following the map.
        val newBodyRepresentation = StringBuilder(existingBodyRepresentation).append(
            if ((existingBodyRepresentation?.length?:0) > 0) "&" else ""
        )
        var headersString: String? = ""
        val formattedHeaders = postHeaders.build()
        try {
            val headersCopy = okio.e()
            formattedHeaders.d(headersCopy)
            headersString = headersCopy.B()
        } catch (ignored: IOException) {}
        val newBody: String = newBodyRepresentation.append(headersString).toString()
        // The original content type is kept; without a body it defaults to form-urlencoded UTF-8.
        var mediaType = request.d_3?.b()
        if (mediaType == null) {
            mediaType = w.a.a("application/x-www-form-urlencoded;charset=UTF-8")
        }
        requestBuilder.d(b0.a.b(newBody, mediaType))
        val req = z(requestBuilder)
        val res = chain.a(req)
        // On 403 the first response is closed before the retry.
        if (res.d == 403) {
            res.close()
            return retryWithToken(req, chain)
        }
        return res
    }

    /**
     * Fetches a token in-line, stores it for later requests and resends once; a null token becomes
     * "", and the second result is returned with no further check.
     */
    fun retryWithToken(request: z, chain: f): Response {
        val token: String =
            requirements.getTokenFetcher()!!.doInBackground().let {fetchedToken->
                if (fetchedToken == null) {
                    ""
                } else {
                    fetchedToken
                }
            }
        requirements.setToken(token)
        val requestBuilder = z.a(request)
        requestBuilder.b("X-PAS-TOKEN", token)
        return chain.a(z(requestBuilder))
    }

}
