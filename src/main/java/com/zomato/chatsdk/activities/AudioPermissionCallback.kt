/*
 * When the permission result arrives, whether granted or not, asks the system again for
 * RECORD_AUDIO (request code 1) through the fragment, but only while it is added and its host
 * activity is neither finishing nor destroyed; cancelling does nothing.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import com.zomato.chatsdk.utils.PermissionUtils

class AudioPermissionCallback(val activity: AudioInputBottomSheetChatSDKFragment) : PermissionUtils.PermissionCallback {
    override fun onResult(success: Boolean) {
        val fragment = activity.takeIf { it.isAdded } ?: return
        val hostActivity = fragment.activity
        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }
    }

    override fun onCancel() {}

}
