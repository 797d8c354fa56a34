/*
 * Interface over the two integrity network calls, returning raw Retrofit responses for callers to
 * inspect.
 */
package com.zomato.karma.playIntegrity.network

import com.zomato.karma.IntegrityEvent
import retrofit2.Response

interface PlayIntegrityService {
    fun sendToken(
        tenant: String,
        token: String,
        event: IntegrityEvent,
        appPackageName: String,
        appType: String
    ): Response<SetTokenResponse>

    fun fetchConfig(
        tenant: String,
        appType: String
    ): Response<PlayIntegrityConfigResponse>
}
