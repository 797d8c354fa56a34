/*
 * Forwards permission results to an audio permission callback. When the result is granted and the
 * host activity is still alive, it first opens the app's system settings page.
 */
package com.zomato.chatsdk.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.AudioPermissionCallback

class PermissionResultHandler(val fragment: Fragment, audioCallback: AudioPermissionCallback)
    : PermissionUtils.PermissionCallback {

    private val interaction: PermissionUtils.PermissionCallback = audioCallback

    override fun onResult(isGranted: Boolean) {
        if (isGranted) {
            // takeIf rejects a finishing or destroyed activity, so startActivity is skipped
            // instead of being called on a dying screen.
            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            if (activity != null) {
                // Opens this app's system settings page
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
        }
        // This runs whether or not the settings page was opened.
        interaction.onResult(isGranted)
    }

    override fun onCancel() {
        interaction.onCancel()
    }
}
