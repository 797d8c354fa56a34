/*
 * Requirements over a shared RequestConfig that match PasRequirements, except that getHeaders adds
 * an X-UPI-VERSION header. Token reads and writes go to config.accessToken, so a token refreshed
 * through either Requirements is visible to both.
 */
package payments.zomato.network.retrofit

import payments.zomato.commons.TokenFetcher

internal class UpiRequirements(
    private val config: RequestConfig,
    private val tokenFetcher: TokenFetcher
) : Requirements {
    override fun getToken(): String? {
        return config.accessToken
    }

    override fun setToken(token: String?) {
        config.accessToken = token
    }

    override fun getHeaders(): HashMap<String?, String?> {
        // buildHeaders returns a fresh map, so adding X-UPI-VERSION here never leaks into the
        // headers PasRequirements returns.
        val headers = RequestConfig.buildHeaders(config)
        headers["X-UPI-VERSION"] = "0.2.6"
        return headers
    }

    override fun getTokenFetcher(): TokenFetcher {
        return tokenFetcher
    }

    /**
     * TokenAuthInterceptor, which receives this object, never reads these service headers.
     */
    override fun getServiceHeaders(): HashMap<String?, String?> {
        val serviceHeaders = HashMap<String?, String?>()
        serviceHeaders["service_type"] = config.serviceType
        serviceHeaders["country_id"] = config.countryId
        return serviceHeaders
    }
}
