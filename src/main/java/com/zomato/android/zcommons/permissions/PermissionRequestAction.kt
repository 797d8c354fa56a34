package com.zomato.android.zcommons.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

/**
 * Buttons of the explainer dialog shown over an activity: positive asks the system for the
 * permission (the result arrives in the activity's onRequestPermissionsResult), negative drops it.
 */
class PermissionRequestAction(
    private val activity: Activity,
    private val request: PermissionRequest,
    private val requestCode: Int,
    private val callback: PermissionCallback?
) : CustomDialog.DialogActionListener {

    override fun onPositiveClick(dialog: CustomDialog) {
        dialog.dismiss()
        ActivityCompat.requestPermissions(activity, arrayOf(request.permission), requestCode)
    }

    override fun onNegativeClick(dialog: CustomDialog) {
        dialog.dismiss()
        callback?.onCancelled()
    }
}
