package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import com.zomato.karma.KarmaSdkBridge

/**
 * Without an errorCallback, failures go unreported.
 */
class ProcessInfoCollector(
    private val activityManager: ActivityManager?,
    private val karmaSdkBridge: KarmaSdkBridge,
    private val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)? = null
)
