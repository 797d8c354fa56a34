package com.zomato.android.zcommons.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.library.zomato.ordering.utils.AppUtils

/**
 * One runtime permission to explain before asking for it. title and message default to the
 * texts for the permission; showSettingsDialog is set when the system will no longer show its
 * own prompt (the user chose "don't ask again"), so only the settings screen can grant it.
 */
class PermissionRequest(val permission: String, activity: Activity?) {

    var title: String? = AppUtils.getPermissionTitle(permission)

    var message: String? = AppUtils.getPermissionName(permission)

    /** Colour of the dialog buttons; 0 means the theme colour. */
    var buttonColor: Int = 0

    var showSettingsDialog: Boolean =
        activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    constructor(permission: String, buttonColor: Int, activity: Activity?) : this(permission, activity) {
        this.buttonColor = buttonColor
    }

    constructor(permission: String, activity: Activity?, message: String?) : this(permission, activity) {
        this.message = message
    }
}
