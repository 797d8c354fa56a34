/*
 * Holds an optional ActivityManager, the bridge, and an error callback that defaults to null.
 */
package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import com.zomato.karma.KarmaSdkBridge

class ProcessInfoCollector(
    val activityManager: ActivityManager?,
    val karmaSdkBridge: KarmaSdkBridge,
    val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)? = null
)
