/*
 * OkHttp interceptor that sets the requirements' headers on a request and appends the service
 * headers to its body as URL-encoded form fields. It always resends the request as a POST. A 403
 * reply triggers one token fetch and one retry through retryWithToken. The requirements field is
 * lateinit and is assigned in RequestConfig's init block, so a RequestConfig must be built before
 * any request passes through here.
 */
package payments.zomato.network.retrofit

import java.io.IOException
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request

internal object FormAuthInterceptor : Interceptor {
    lateinit var requirements: Requirements

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = requirements.getHeaders()
        val serviceHeaders = requirements.getServiceHeaders()
        val requestBuilder = request.newBuilder()
        for ((key, value) in headers.entries) {
            // Every header key and value must be non-null, because the !! throws otherwise.
            requestBuilder.header(key!!, value!!)
        }
        // Service headers are sent as form fields appended to the existing body
        val postHeaders = FormBody.Builder()
        for ((key, value) in serviceHeaders.entries) {
            postHeaders.add(key!!, value!!)
        }
        var existingBodyRepresentation: String? = ""
        // The body is copied into a buffer so its text can be read. On an IOException the existing
        // text stays empty and only the service fields are sent.
        try {
            val bodyCopy = okio.Buffer()
            val body = request.body
            if (body != null) {
                body.writeTo(bodyCopy)
                existingBodyRepresentation = bodyCopy.readUtf8()
            }
        } catch (ignored: IOException) {}
        // An ampersand joins the old and new parts only when the old body is non-empty. For
        // example, a body "a=1" plus the field service_type=x gives "a=1&service_type=x".
        val newBodyRepresentation = StringBuilder(existingBodyRepresentation).append(
            if ((existingBodyRepresentation?.length?:0) > 0) "&" else ""
        )
        var headersString: String? = ""
        val formattedHeaders = postHeaders.build()
        try {
            val headersCopy = okio.Buffer()
            formattedHeaders.writeTo(headersCopy)
            headersString = headersCopy.readUtf8()
        } catch (ignored: IOException) {}
        val newBody: String = newBodyRepresentation.append(headersString).toString()
        // The original content type is kept. A request with no body gets form-urlencoded UTF-8.
        var mediaType = request.body?.contentType()
        if (mediaType == null) {
            mediaType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()
        }
        requestBuilder.post(newBody.toRequestBody(mediaType))
        val req = requestBuilder.build()
        val res = chain.proceed(req)
        if (res.code == 403) {
            // The first response is closed before the retry so that its connection is released.
            res.close()
            return retryWithToken(req, chain)
        }
        return res
    }

    /**
     * Calls the token fetcher directly on the interceptor's thread, treating a null result as an
     * empty token. It stores the token in the shared config so later requests carry it, then
     * resends the already-rebuilt request once with the new X-PAS-TOKEN. A second 403 is returned
     * to the caller as it is.
     */
    fun retryWithToken(request: Request, chain: Interceptor.Chain): Response {
        val token: String =
            requirements.getTokenFetcher()!!.doInBackground().let {fetchedToken->
                if (fetchedToken == null) {
                    ""
                } else {
                    fetchedToken
                }
            }
        requirements.setToken(token)
        val requestBuilder = request.newBuilder()
        requestBuilder.header("X-PAS-TOKEN", token)
        return chain.proceed(requestBuilder.build())
    }

}
