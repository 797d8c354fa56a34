package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import android.content.Context
import android.hardware.SensorManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import com.zomato.karma.KarmaSdkBridge

/**
 * Each system manager may be null, so every read must handle a missing service.
 */
class DeviceHardwareInfoCollector (
    private val telephonyManager: TelephonyManager?,
    private val sensorManager: SensorManager?,
    private val batteryManager: BatteryManager?,
    private val karmaSdkBridge: KarmaSdkBridge,
    private val activityManager: ActivityManager?,
    private val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {
    /**
     * Read once, when the collector is constructed.
     */
    private val context: Context = karmaSdkBridge.getContext()

    companion object
}
