/*
 * Holds the system managers and the bridge used to read hardware details. Each manager may be
 * null, and the context is taken from the bridge once, at construction.
 */
package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import android.content.Context
import android.hardware.SensorManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import com.zomato.karma.KarmaSdkBridge

class DeviceHardwareInfoCollector (
    val telephonyManager: TelephonyManager?,
    val sensorManager: SensorManager?,
    val batteryManager: BatteryManager?,
    val karmaSdkBridge: KarmaSdkBridge,
    val activityManager: ActivityManager?,
    val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?
) {
    val context: Context = karmaSdkBridge.getContext()

    companion object
}
