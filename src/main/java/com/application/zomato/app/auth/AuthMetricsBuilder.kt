/*
 * Builds an AuthMetrics record describing the device's current authentication state: OS and device
 * details, session flags, which stored tokens are present, two renew-token config flags, a
 * timestamp and the stored token expiry. Each token presence flag is true only when the stored
 * string is non-empty.
 */
package com.application.zomato.app.auth

import android.os.Build
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.TokenUtils

fun buildAuthMetrics(): AuthMetrics.Builder {
    val authMetrics = AuthMetrics.Builder()
    authMetrics.osVersion = Build.VERSION.SDK_INT.toString()
    // Manufacturer and model are joined with no separator.
    authMetrics.deviceName = Build.MANUFACTURER + Build.MODEL
    authMetrics.isOauthFlowEnabled = SharedPrefs.getBoolean("oauth_enabled", false)
   authMetrics.isUserLoggedIn=TokenUtils.hasLegacySession()

    val uuid = SharedPrefs.getString("access_uuid", "")
    // The guest flag depends only on a stored access_uuid and is set separately from the logged-in
    // flag.
    authMetrics.isGuestUser = !uuid.isNullOrEmpty()

    val accessToken = SharedPrefs.getString("zomato_access_token","")
    authMetrics.oauthAccessTokenAvailable = !accessToken.isNullOrEmpty()

    val refreshToken = TokenUtils.isRefreshTokenMissing()
    authMetrics.oauthRefreshTokenAvailable = !refreshToken

    val webToken = SharedPrefs.getString("access_token","")
    authMetrics.isWebTokenAvailable = !webToken.isNullOrEmpty()
    authMetrics.isDynamicRenewToken=  ZomatoApp.instance.configHolder.isDynamicOAuthRenewTokenFlowEnabled
    authMetrics.isLogoutOnRefreshTokenFailed= ZomatoApp.instance.configHolder.dynamicOAuthRenewTokenFlowShouldLogoutUser
    // nanoTime is a monotonic counter, not a wall-clock time.
    authMetrics.timestampNanos= System.nanoTime()
    // A blank or non-numeric stored expiry makes toLong throw; runCatching turns that into null
    // instead of failing the whole build.
    authMetrics.accessTokenExpiryTime= runCatching {
        SharedPrefs.getString("token_expires_at","").toLong()
    }.getOrNull()
    return authMetrics
}
