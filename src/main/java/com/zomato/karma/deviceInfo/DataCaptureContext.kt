package com.zomato.karma.deviceInfo

import android.content.Context
import com.zomato.karma.KarmaSdkBridge

class DataCaptureContext(
    private val karmaSdkBridge: KarmaSdkBridge,
    private val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {
    /**
     * Read once, when this is constructed.
     */
    val context: Context = karmaSdkBridge.getContext()
    /**
     * Null until a user id is stored here.
     */
    var cachedUserId : Long? = null
}
