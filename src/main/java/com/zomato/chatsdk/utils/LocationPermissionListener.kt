/*
 * Handles the two buttons of a location permission dialog. The primary button either opens this
 * app's system settings page or asks for fine location at runtime, then reports the choice to the
 * callback and logs it. The secondary button logs the tap and forwards a cancel.
 */
package com.zomato.chatsdk.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.ShareLocationPermissionListener

class LocationPermissionListener(val activity: Activity?, private val callback: ShareLocationPermissionListener?) : PermissionUtils.PermissionCallback{
    override fun onResult(canRequestAgain: Boolean) {
        // When canRequestAgain is true, the settings screen opens unless the activity is finishing
        // or destroyed. When it is false, a runtime request goes out with request code 1.
        if(canRequestAgain) activity?.takeIf { !(it.isFinishing or it.isDestroyed) }?.run {
            startActivity(Intent().apply{
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            })
        } else activity?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1) }
        // The callback and the tracker run after either branch, even when activity is null.
        callback?.onResult(canRequestAgain)
        ChatEventTracker.TRACKER.trackNamedEvent("LOCATION_PERMISSION_DIALOG_PRIMARY_BUTTON_CLICKED", mapOf(Pair("VAR_IS_SETTINGS_BUTTON", canRequestAgain.toString())))
    }

    override fun onCancel() {
        ChatEventTracker.trackEvent("LOCATION_PERMISSION_DIALOG_SECONDARY_BUTTON_CLICKED")
        callback?.onCancel()
    }
}
