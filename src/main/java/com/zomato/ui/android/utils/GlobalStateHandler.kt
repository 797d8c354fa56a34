/*
 * Holds process-wide mutable flags, timestamps and an optional activity reference in one
 * singleton, and clears Glide's image caches on request. Every timestamp starts at 0, and
 * isGlideCacheReset starts true.
 */
package com.zomato.ui.android.utils

import com.bumptech.glide.Glide
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GlobalStateHandler {
    var lastPingTime: Long = 0
    var lastRequestTime: Long = 0
    var lastUpdateTime: Long = 0
    var lastCacheResetTime: Long = 0
    var lastSyncTime: Long = 0
    var isSyncing: Boolean = false
    var baseActivity: ActivityResult2? = null
    var isDarkThemeEnabled: Boolean = false
    var isFirstLaunch: Boolean = false
    var isNetworkAvailable: Boolean = false
    var isLoggedIn: Boolean = false
    var isFeatureEnabled: Boolean = false
    var isLocationPermissionGranted: Boolean = false
    var isGlideCacheReset: Boolean = true

    fun resetGlideCache() {
        // The memory cache is cleared synchronously on the caller's thread, and only when an
        // application context is present; otherwise this step is skipped.
        ZImageLoader.appContext?.let {
            Glide.get(it).clearMemory()
        }

        // Glide only allows clearing the disk cache off the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // The launch returns at once, so the disk clear may finish after the method has
            // returned. Any exception is logged and not rethrown.
            try {
                Glide.get(ResourceHelper.context).clearDiskCache()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }
}
