/*
 * Declares the checks and token access that TokenRenewInterceptor calls while handling a 401, so
 * its renew logic can run on another implementation than the default one backed by preferences and
 * config.
 */
package com.application.zomato.app.tokenrenew

import okhttp3.Interceptor
import okhttp3.Request

interface TokenRenewDelegate {
    fun isUserLoggedOut(): Boolean

    fun isDynamicRenewEnabled(chain: Interceptor.Chain): Boolean

    fun resetLoggersIfLoggedIn()

    fun getAccessToken(): String?

    fun getRefreshTokenHeader(request: Request): String?

    fun isAnyTokenMissing(): Boolean

    fun getAccessTokenHeader(request: Request): String?

    fun renewToken(): Boolean

    fun shouldLogoutOnRefreshFailed(): Boolean

    fun getRefreshToken(): String?

    fun shouldRetryWithFallbackToken(): Boolean
}
