package com.zomato.karma.deviceInfo

import android.content.Context
import com.zomato.karma.KarmaSdkBridge

class DataCaptureContext(
    val karmaSdkBridge: KarmaSdkBridge,
    val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {
    /**
     * Read once, when this is constructed.
     */
    val context: Context = karmaSdkBridge.getContext()
    /**
     * Null until the boot-time reading is stored here.
     */
    var elapsedRealtime : Long? = null
}
