package com.zomato.chatsdk.activities

import com.zomato.chatsdk.utils.PermissionUtils

/**
 * Implementation of [PermissionUtils.PermissionCallback] for [ChatSdkShareLocationActivity].
 *
 * @param activity The activity that requested the permission.
 */
class ShareLocationPermissionListener(private val activity: ChatSdkShareLocationActivity) : PermissionUtils.PermissionCallback {
    /**
     * If the user has given the permission, close the activity.
     */
    override fun onResult(granted: Boolean) {
        // A denial leaves the activity open; only a grant or a cancel finishes it.
        if (granted) {
            activity.finish()
        }
    }

    /**
     * If the permission request is cancelled, close the activity without any action.
     */
    override fun onCancel() {
        activity.finish()
    }
}
