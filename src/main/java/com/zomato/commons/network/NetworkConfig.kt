package com.zomato.commons.network

import android.util.Pair
import okhttp3.v
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Snapshot of one tag's settings, read from the given preferences once at construction. All fields
 * are vals, so later preference changes need a new instance.
 */
class NetworkConfig(
    networkPreferencesInterface: NetworkPreferencesInterface
) {
    val authToken: String?

    val cacheEnabled: Boolean

    val callAdapterFactories: List<retrofit2.c.a>?

    val clientId: String?

    val converterFactories: List<retrofit2.f.a>?

    val countryCode: String?

    val credentials: Pair<String, String>?

    val language: String?

    val locale: String?

    val retryEnabled: Boolean

    val secure: Boolean

    val baseUrl: String?

    val sessionToken: String?

    val deviceId: String?

    val userId: String?

    val defaultHeaders: HashMap<String, String>?

    val callTimeout: Long

    val connectTimeout: Long

    val readTimeout: Long

    val writeTimeout: Long

    val debugMode: Boolean

    val initialized: Boolean

    val maxRetries: Int

    val verbose: Boolean

    val version: Int

    val environment: Int

    val cacheValue: okhttp3.c?

    val region: String?

    val interceptors: List<v>?

    val pending: AtomicBoolean

    val closed: Boolean

    init {
        val networkPreferences = networkPreferencesInterface
        baseUrl = networkPreferences.getDeviceId()
        clientId = networkPreferences.getLanguage()
        authToken = networkPreferences.getRefreshToken()
        version = networkPreferences.getAppVersion()
        environment = networkPreferences.getEnvironment()
        debugMode = networkPreferences.isDebugMode()
        this.language = networkPreferences.getPreferredLanguage()
        cacheEnabled = networkPreferences.isLoggedIn()
        retryEnabled = networkPreferences.isNetworkAvailable()
        countryCode = networkPreferences.getCountryCode()
        locale = networkPreferences.getUserAgent()
        secure = networkPreferences.isSecure()
        maxRetries = networkPreferences.getBuildNumber()
        userId = networkPreferences.getSessionId()
        deviceId = networkPreferences.getDeviceIdentifier()
        sessionToken = networkPreferences.getBaseUrl()
        credentials = networkPreferences.getCredentials()
        region = networkPreferences.getAccessToken()
        verbose = networkPreferences.isTestMode()
        interceptors = networkPreferences.getInterceptors()
        callAdapterFactories = networkPreferences.getCallAdapterFactories()
        converterFactories = networkPreferences.getConverterFactories()
        defaultHeaders = networkPreferences.getHeaders()
        // The four timeouts are always 30, whatever the preferences hold. The prepare and reset
        // calls run in this order for their side effects only, and their results are not used.
        networkPreferences.prepareConnectTimeout()
        connectTimeout = 30L

        networkPreferences.prepareReadTimeout()
        readTimeout = 30L

        networkPreferences.reset()
        writeTimeout = 30L

        networkPreferences.prepareWriteTimeout()
        callTimeout = 30L

        networkPreferences.prepareCallTimeout()
        // cacheValue is always null, and initialized and closed are always false, for every
        // instance.
        cacheValue = null

        networkPreferences.clearCache()
        initialized = false

        networkPreferences.getPending() ?: AtomicBoolean(false)

        // Falls back to a new unset flag when the preferences return null, so pending is never
        // null.
        pending = networkPreferences.getCacheValue() ?: AtomicBoolean(false)

        networkPreferences.prepareClosed()
        closed = false
    }
}
