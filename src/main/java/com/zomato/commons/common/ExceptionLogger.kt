package com.zomato.commons.common

import android.content.Context
import android.os.Bundle
import com.application.zomato.app.tokenrenew.TokenRenewInterceptor
import com.application.zomato.login.OauthCookieJar
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Implementations must also provide every AppConfig value.
 */
interface ExceptionLogger : AppConfig {
    val headers: HashMap<String, String?>
    fun logAndPrintException(throwable: Throwable)
    fun isDebugBuild(): Boolean
    fun getUserIdString(): String // not getUserId(): an Application implements this, and Context has a hidden getUserId(): Int
    fun clearUserData()
    fun addAuthHeader(originalRequest: Request)
    fun isLoggedIn(): Boolean
    fun handleResponse(request: Request, response: Response)
    fun getCountryId() : Int
    fun getAppVersion()
    fun getTokenRenewal(s: String): TokenRenewInterceptor?
    fun getLoginHelper(): OauthCookieJar?
    fun refreshSession()
    fun setLanguage(language: String?)
    fun buildUrl(httpUrlInstance: HttpUrl): String
    fun clearCache()
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onRefresh()
    /**
     * bundle may be null when the screen needs no arguments.
     */
    fun openScreen(context: Context, screen: String, bundle: Bundle?)
    fun onAppBackground()
    fun onLogout()

    /** Network-kit switches the app may turn on; off (0 retries) unless the app overrides them. */
    fun isCallbackExecutorEnabled(): Boolean = false

    /** BaseRetrofitCallback: whether a 401 outside a token renewal still reaches the callback; no (loggers are reset) unless the app overrides it. */
    fun ignoresUnauthorized(): Boolean = false
    fun isNetworkRetryEnabled(): Boolean = false
    fun getNetworkRetryCount(): Long = 0L
    fun getNetworkRetryBaseDelay(): Long = 0L

    /** Headers the app adds to every request of the network kit (after the tag's defaults); none unless overridden. */
    val extraHeaders: HashMap<String, String>?
        get() = null

    /** Pushes pending log lines out (NetworkRegistry calls it after reporting an unknown tag); nothing to push by default. */
    fun flush() {}

    /** Drop the app's request logger / event logger so they are built again (NetworkUtils.resetLoggers); nothing to drop by default. */
    fun resetLogger() {}
    fun resetEventLogger() {}

    /** Network-kit debug logging (curl dumps of responses, JSON of failed parses); off unless the app turns it on. */
    fun isDebugLoggingEnabled(): Boolean = false
    fun isJsonLoggingEnabled(): Boolean = false

    /** Client-building switches of NetworkClients (host hooks); off / 0 unless the app overrides them. */
    fun isCronetDisabled(): Boolean = false
    fun isRetryOnConnectionFailureEnabled(): Boolean = false
    fun isCurlLoggingEnabled(): Boolean = false
    fun isPerfHeaderEnabled(): Boolean = false
    fun getHeaderTransactionId(): Long = 0L
    fun getHeaderTransactionNodeId(): Long = 0L

    /** Pinning / request / parsing hooks of the network kit; nothing happens (no bypass, no token) unless the app overrides them. */
    fun isPinningBypassed(): Boolean = false
    fun onCertificateFallback() {}
    fun onPinningResponseReceived() {}
    fun onRequestStart(request: Request) {}
    fun onResponse(request: Request, response: Response) = handleResponse(request, response)
    fun onNetworkResponse(request: Request, response: Response) = handleResponse(request, response)
    fun setupConsumer() {}
    fun setupAppType() {}
    fun getAppType(): String? = null
    fun getDeviceToken(): String? = null
    fun onParsingException() {}
    fun pageNameFor(url: HttpUrl): String? = null

    /** Called each time NetworkClients builds a tag's clients; nothing to do by default. */
    fun onTagInitialized() {}

    /** A breadcrumb for crash reports. */
    fun logMessage(message: String) = com.zomato.commons.logging.CrashReporter.logMessage(message)
}
