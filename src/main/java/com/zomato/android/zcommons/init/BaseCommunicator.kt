package com.zomato.android.zcommons.init

/**
 * The app-side hooks every zcommons communicator supplies: permission dialog texts, error and
 * crash tracking, and the click throttling interval.
 */
interface BaseCommunicator {
    fun trackErrorMessage(errorMessage: String)
    fun setCrashlyticsFragment(data: String?)
    fun getThrottlingClickIntervalMillis(): Long
    fun getPermissionNeverAgainMessage(): String
    fun getStoragePermissionMessage(): String
    fun getStoragePermissionRationale(): String
    fun getCameraPermissionMessage(): String
    fun getCameraPermissionRationale(): String
    fun getPhonePermissionMessage(): String
    fun getPhonePermissionRationale(): String
    fun getReadContactsPermissionMessage(): String
    fun getReadContactsPermissionRationale(): String
    fun getContactsPermissionMessage(): String
    fun getMicrophonePermissionMessage(): String
    fun getMicrophonePermissionRationale(): String
    fun getLocationPermissionMessage(): String
    fun getLocationPermissionRationale(): String
}
