/*
 * Contract that the interceptors use to read headers, service form fields, the current token and a
 * token fetcher.
 */
package payments.zomato.network.retrofit

import payments.zomato.commons.TokenFetcher

interface Requirements {
    fun getToken(): String?
    fun setToken(token: String?)
    fun getHeaders(): HashMap<String?, String?>
    fun getTokenFetcher(): TokenFetcher?
    fun getServiceHeaders(): HashMap<String?, String?>
}
