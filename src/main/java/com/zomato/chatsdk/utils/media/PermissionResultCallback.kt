/*
 * Acts on the choice made in a permission dialog shown by CameraMediaLauncher. A true result opens
 * this app's system settings page and reports a denial. A false result asks the system for the
 * held permissions under the held request code, and a cancel reports a denial.
 */
package com.zomato.chatsdk.utils.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zomato.chatsdk.utils.PermissionUtils

class PermissionResultCallback(
    private val settingsActivity: Activity?,
    private val launcher: CameraMediaLauncher,
    private val requestActivity: Activity?,
    private val permissions: Array<String>,
    private val requestCode: Int,
) : PermissionUtils.PermissionCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            val activity =
                settingsActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
            activity?.let { act ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Only the package part is set, which is what ACTION_APPLICATION_DETAILS_SETTINGS
                // uses to open this app's page.
                val uri = Uri.fromParts("package", act.packageName, null)
                intent.data = uri
                act.startActivity(intent)
            }
            // Reported even when the activity is gone and settings could not open.
            launcher.interaction.onPermissionDenied()
        } else {
            val activity =
                requestActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
            activity?.let { act ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    act.requestPermissions(
                        permissions,
                        requestCode,
                    )
                }
            }
        }
    }

    override fun onCancel() {
        launcher.interaction.onPermissionDenied()
    }
}
