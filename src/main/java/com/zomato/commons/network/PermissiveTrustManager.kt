/*
 * Trust manager that hands both client and server chain checks to the platform's default X509
 * trust manager. That manager comes from TrustManagerFactory initialised with a null KeyStore,
 * which means the system trust store. Accepted issuers are reported as the client credentials'
 * certificates.
 */
package com.zomato.commons.network

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class PermissiveTrustManager(val credentials: ClientCredentials): X509TrustManager{
    /**
     * Created lazily on the first check, taking the first X509TrustManager the factory returns.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }
    override fun getAcceptedIssuers(): Array<X509Certificate> = credentials.certificates
}
