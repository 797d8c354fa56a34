package com.zomato.commons.common

import android.content.Context
import android.os.Bundle
import com.application.zomato.app.tokenrenew.TokenRenewInterceptor
import com.application.zomato.login.OauthCookieJar
import okhttp3.Response
import okhttp3.u
import okhttp3.z

/**
 * Implementations must also provide every AppConfig value.
 */
interface ExceptionLogger : AppConfig {
    val headers: HashMap<String, String?>
    fun logAndPrintException(throwable: Throwable)
    fun isDebugBuild(): Boolean
    fun getUserId(): String
    fun clearUserData()
    fun addAuthHeader(originalRequest: z)
    fun isLoggedIn(): Boolean
    fun handleResponse(request: z, response: Response)
    fun getCountryId() : Int
    fun getAppVersion()
    fun getTokenRenewal(s: String): TokenRenewInterceptor?
    fun getLoginHelper(): OauthCookieJar?
    fun refreshSession()
    fun setLanguage(language: String?)
    fun buildUrl(httpUrlInstance: u): String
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
}
