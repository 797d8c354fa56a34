/*
 * Requirements backed by a shared RequestConfig. The token is read from and written to
 * config.accessToken, so any other holder of the same config sees a token set here. Headers come
 * from RequestConfig.buildHeaders.
 */
package payments.zomato.network.retrofit

import payments.zomato.commons.TokenFetcher

internal class PasRequirements(private val config: RequestConfig, private val tokenFetcher: TokenFetcher) :
    Requirements {
    override fun getToken(): String? {
        return config.accessToken
    }

    override fun setToken(token: String?) {
        config.accessToken = token
    }

    override fun getHeaders(): HashMap<String?, String?> {
        return RequestConfig.buildHeaders(config)
    }

    override fun getTokenFetcher(): TokenFetcher {
        return tokenFetcher
    }

    /**
     * FormAuthInterceptor sends these entries as form fields in the body, not as HTTP headers.
     */
    override fun getServiceHeaders(): HashMap<String?, String?> {
        val serviceHeaders = HashMap<String?, String?>()
        serviceHeaders["service_type"] = config.serviceType
        serviceHeaders["country_id"] = config.countryId
        return serviceHeaders
    }
}
