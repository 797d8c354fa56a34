/*
 * Reads stored session values from SharedPrefs to judge the login session. It reports whether the
 * refresh token is missing, whether an access token and a non-zero uid exist, and whether a
 * refresh is due.
 */
package com.zomato.commons.network.utils

import com.zomato.commons.helpers.SharedPrefs

object TokenUtils {

    @JvmStatic
    fun isRefreshTokenMissing(): Boolean {
        val refreshToken = SharedPrefs.getString("zomato_refresh_token", "")
        return refreshToken.isNullOrEmpty()
    }

    @JvmStatic
    fun hasLegacySession(): Boolean {
        val accessToken = SharedPrefs.getString("access_token", "")
        return accessToken.isNotEmpty() && SharedPrefs.getInt("uid", 0) != 0
    }

    @JvmStatic
    fun needsTokenRefresh(): Boolean {
        if (!hasLegacySession()) return false
        val sessionAccessToken = SharedPrefs.getString("zomato_access_token", "")

        if (sessionAccessToken.isNotEmpty() && SharedPrefs.getLong("token_last_updated_at", 0L) > System.currentTimeMillis()) {
            return true
        }

        val currentAccessToken = SharedPrefs.getString("zomato_access_token", "")
        if (currentAccessToken.isNotEmpty()) {
            val tokenExpiresAt = SharedPrefs.getString("token_expires_at", "")
            if (tokenExpiresAt.isNotEmpty()) {
                // The stored value is in seconds. A refresh is due within one hour of expiry: an
                // expiry of 1,000,000 s at 997,000,000 ms leaves 3,000,000 ms, so the method
                // returns true.
                val tokenExpiresAtMillis = SharedPrefs.getString("token_expires_at", "").toLong() * 1000 // convert to milliseconds
                val timeDiff = tokenExpiresAtMillis - System.currentTimeMillis()
                return timeDiff <= 3600000L
            }
        }
        return false
    }
}
