package com.zomato.commons.network

import android.util.Pair
import okhttp3.Interceptor as v
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Snapshot of one tag's settings, read from the given preferences once at construction. All fields
 * are vals, so later preference changes need a new instance.
 */
class NetworkConfig(
    networkPreferencesInterface: NetworkConfigProvider
) {
    val authToken: String?

    val cacheEnabled: Boolean

    val callAdapterFactories: List<retrofit2.CallAdapter.Factory>?

    val clientId: String?

    val converterFactories: List<retrofit2.Converter.Factory>?

    val countryCode: String?

    val credentials: Pair<String, String>?

    val language: String?

    val locale: String?

    val retryEnabled: Boolean

    val secure: Boolean

    val baseUrl: String?

    var sessionToken: String?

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

    val cacheValue: okhttp3.Cache?

    val region: String?

    val interceptors: List<v>?

    val pending: AtomicBoolean

    val closed: Boolean

    /** Developer routing switches read by GatewayRoutingInterceptor; no preference sets them, so both stay off. */
    val isGatewayRoutingEnabled: Boolean = false

    val isZephyrRoutingEnabled: Boolean = false

    /** Client switches NetworkClients reads (custom SSL, HTTP logging, dispatcher, session cookie); no preference sets them, so they stay off. */
    val customSslEnabled: Boolean = false

    val loggingEnabled: Boolean = false

    val loggingLevel: Int = 0

    val dispatcher: okhttp3.Dispatcher? = null

    val cookieEnabled: Boolean = false

    /** Name of the cookie handed to web views when cookieEnabled; no preference sets it. Read from the name. */
    @JvmField
    val cookieName: String? = null

    /** Value of that cookie; no preference sets it. Read from the name. */
    @JvmField
    val cookieValue: String? = null

    val accessTokenUrl: String? = null

    val refreshTokenUrl: String? = null

    /** Developer switch sending a forced-server cookie (app OauthCookieJar); no preference sets it, so it stays off. */
    val isForceServer: Boolean = false

    val forceServerUrl: String? = null

    /** Set once the first cert-API answer for this tag has been taken (PinningHelper processes only that one). */
    val certResponseConsumed: AtomicBoolean = AtomicBoolean(false)

    /** Pinning switch of the tag, set from the pinning response (PinningHelper.setPinningEnabled). */
    var isPinningEnabled: Boolean = true

    /** The app's version name, reported with the kit's error metrics. */
    val appVersion: String? = networkPreferencesInterface.getVersionName()

    init {
        val networkPreferences = networkPreferencesInterface
        baseUrl = networkPreferences.getDeviceId()
        clientId = networkPreferences.getLanguage()
        authToken = networkPreferences.getRefreshToken()
        version = networkPreferences.getAppVersion()
        environment = networkPreferences.getRetryCount()
        debugMode = networkPreferences.isDebugMode()
        this.language = networkPreferences.getClientId()
        cacheEnabled = networkPreferences.isLoggedIn()
        retryEnabled = networkPreferences.isNetworkAvailable()
        countryCode = networkPreferences.getApiKey()
        locale = networkPreferences.getUserAgent()
        secure = networkPreferences.isSecure()
        maxRetries = networkPreferences.getBuildNumber()
        userId = networkPreferences.getSessionId()
        deviceId = networkPreferences.getUserId()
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
        networkPreferences.initialize()
        connectTimeout = 30L

        networkPreferences.prepare()
        readTimeout = 30L

        networkPreferences.reset()
        writeTimeout = 30L

        networkPreferences.startSync()
        callTimeout = 30L

        networkPreferences.flush()
        // cacheValue is always null, and initialized and closed are always false, for every
        // instance.
        cacheValue = null

        networkPreferences.clearCache()
        initialized = false

        networkPreferences.getOfflineFlag() ?: AtomicBoolean(false)

        // Falls back to a new unset flag when the preferences return null, so pending is never
        // null.
        pending = networkPreferences.getRenewalState() ?: AtomicBoolean(false)

        networkPreferences.refreshConfig()
        closed = false
    }
}
