/*
 * Supplies the interceptor's token-renew decisions from stored preferences and remote config:
 * login state comes from the stored uid, and tokens come from shared preferences. Token headers
 * are read from the outgoing request, while the renew, logout and fallback-retry switches come
 * from the app's config holder.
 */
package com.application.zomato.app.tokenrenew

import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.RenewTokenHelper
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request

class DefaultTokenRenewDelegate : TokenRenewDelegate {
    override fun isUserLoggedOut(): Boolean {
        // A stored uid of 0, or no stored uid at all given the 0 default, counts as logged out.
        return SharedPrefs.getInt("uid", 0) == 0
    }

    /**
     * All three must hold: the config flag, the stored oauth_enabled flag, and the request host in
     * the comma-separated host list. split does not trim, so a list of "a.com, b.com" matches only
     * "a.com".
     */
    override fun isDynamicRenewEnabled(chain: Interceptor.Chain): Boolean {
        val host = chain.request().url.host
        return ZomatoApp.instance.configHolder.isDynamicOAuthRenewTokenFlowEnabled &&
            SharedPrefs.getBoolean("oauth_enabled", false) &&
            ZomatoApp.instance.configHolder.dynamicRenewTokenSupportedHosts.split(
                ",",
            ).contains(host)
    }

    override fun resetLoggersIfLoggedIn() {
        if (SharedPrefs.getInt("uid", 0) != 0) NetworkUtils.resetLoggers()
    }

    /**
     * Falls back to an empty string, so a token that was never stored reads as missing in
     * isAnyTokenMissing.
     */
    override fun getAccessToken(): String? = SharedPrefs.getString("zomato_access_token", "")

    override fun getRefreshTokenHeader(request: Request): String? =
        request.header("X-Zomato-Refresh-Token")

    // A token counts as missing only when it is stored as an empty string
    override fun isAnyTokenMissing(): Boolean =
        getAccessToken()?.isEmpty() == true ||
            getRefreshToken()?.isEmpty() == true

    override fun getAccessTokenHeader(request: Request) = request.header("X-Zomato-Access-Token")

    override fun renewToken(): Boolean =
        RenewTokenHelper.renewToken(
            AuthMetrics.RenewTokenFlowType.DYNAMIC,
        )

    override fun shouldLogoutOnRefreshFailed(): Boolean =
        ZomatoApp.instance.configHolder.dynamicOAuthRenewTokenFlowShouldLogoutUser

    override fun getRefreshToken(): String? = SharedPrefs.getString("zomato_refresh_token", "")

    override fun shouldRetryWithFallbackToken(): Boolean =
        ZomatoApp.instance.configHolder.shouldRetryFailedRequestsWithFallbackToken
}
