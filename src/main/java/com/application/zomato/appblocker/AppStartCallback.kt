/*
 * Retrofit callback for the app-start request. On any completion it marks the shared
 * AppStartRepository as answered and clears its stored call. On a usable body it passes headers
 * and flags to network helpers, caches several configs in SharedPrefs and may refresh vernacular
 * strings, then stores the response and notifies the repository's listener. A failure or an
 * unusable body only calls onError with an empty message.
 */
package com.application.zomato.appblocker

import androidx.appcompat.app.AppCompatDelegate
import com.application.zomato.R
import com.application.zomato.appconfig.EditionTSPConfig
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkUtils
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppStartCallback(val repository: AppStartRepository) : Callback<AppStartResponse> {
    override fun onResponse(
        call: Call<AppStartResponse>,
        response: Response<AppStartResponse>?
    ) {
        // Set first, whatever the outcome, so AppBlocker.fetchAppStart stops issuing requests and
        // showBlockerIfNeeded can act.
        repository.responseReceived = true
        repository.appStartCall = null
        // A null response, a non-2xx status or a null body all give null and take the error
        // branch.
        val r: AppStartResponse? = if (response != null && response.raw().isSuccessful) response.body() else null
        if (r != null) {
            r.headers?.let {
                NetworkUtils.extraHeaders = it
            }
            NetworkUtils.enabled = r.branchMatchOnlyGuaranteed

            val jsonConfig = r.bookmarkButton
            // Serialised back to JSON for storage; a failure is logged and the rest of the
            // response still applies.
            if (jsonConfig != null) {
                try {
                    SharedPrefs.putString(
                        "bookmark_anim_data",
                        ZomatoNetworkHelper.getGson2().toJson(jsonConfig)
                    )
                } catch (e: Throwable) {
                    CrashReporter.logException(e)
                }
            }

            // Each page config is matched by the runtime type of its data, and other types are
            // ignored. The edition config sets the rooted-device message, using the bundled string
            // when the server sends none.
            r.pageConfigs?.forEach { element ->
                val configData = element.configData
                if (configData is EditionTSPConfig) {
                    EditionDialogHelper.deviceRootedErrorMessage = (element.configData as EditionTSPConfig).rootedErrorMessage ?: ResourceHelper.getString(R.string.error_rooted_device)
                } else if (configData is MenuApiConfig) {
                    // In the menu config, each null field removes its key, so values stored by an
                    // earlier start do not survive.
                    val mnuCfg = element.configData as MenuApiConfig
                    val verText = mnuCfg.version
                    if (verText != null) {
                        SharedPrefs.putString("menu_api_response_version", verText)
                    } else {
                        SharedPrefs.remove("menu_api_response_version")
                    }
                    val vers = mnuCfg.shimmerVersion
                    vers?.let {
                        SharedPrefs.putString("menu_shimmer_version", it)
                    } ?: SharedPrefs.remove("menu_shimmer_version")
                    val isManualEnabled = mnuCfg.enabledGwSearchConfigApi
                    if (isManualEnabled != null) {
                        SharedPrefs.putBoolean("is_gw_search_config_api_enabled", isManualEnabled)
                    } else {
                        SharedPrefs.remove("is_gw_search_config_api_enabled")
                    }
                }
            }

            ExoPlayerVideoCaching.videosPreCached = true
            val spVer = r.vibesVersion
            if (spVer != null) {
                SharedPrefs.putString("vibes_version", spVer)
            } else {
                SharedPrefs.remove("vibes_version")
            }

            // -1 counts as absent and leaves the stored interval untouched; for example 3600 is
            // stored, while -1 stores nothing.
            var intervalVal: Long? = r.vernacStringsRefreshInterval
            if (intervalVal == -1L) {
                intervalVal = null
            }
            intervalVal?.let { v ->
                SharedPrefs.putLong("VERNAC_STRINGS_REFRESH_INTERVAL", v)
            }

            // When the locale lookup throws or finds nothing, the stored selected_language is
            // used, and the device language when that is missing.
            if (repository.dependencies.appSettings.isVernacStringsEnabled) {
                val vernacRepo = repository.dependencies.vernacStringsRepo
                var currentLocale: Locale? = null
                try {
                    currentLocale = AppCompatDelegate.getApplicationLocales().get(0)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
                vernacRepo.fetchAsync(
                    currentLocale
                        ?: Locale(SharedPrefs.getString("selected_language", Locale.getDefault().language)),
                    false
                )
            }

            // Must come before onCancel, which reads appStartResponse from the repository.
            repository.appStartResponse = r
            if (repository.listener != null) {
                repository.listener!!.onCancel()
            }
        } else if (repository.listener != null) {
            repository.listener!!.onError("")
        }
    }

    /**
     * Failures are recorded as answered too, so no new request is sent until responseReceived is
     * cleared.
     */
    override fun onFailure(call: Call<AppStartResponse>, t: Throwable) {
        repository.responseReceived = true
        repository.appStartCall = null
        if (repository.listener != null) {
            repository.listener!!.onError("")
        }
    }
}
