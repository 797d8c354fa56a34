package com.zomato.android.zcommons.permissions

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

/**
 * Like [PermissionRequestAction], but the permission is asked through the fragment, so the result
 * arrives in the fragment's onRequestPermissionsResult.
 */
class FragmentPermissionRequestAction(
    private val fragment: Fragment,
    private val request: PermissionRequest,
    private val requestCode: Int,
    private val callback: PermissionCallback?
) : CustomDialog.DialogActionListener {

    @Suppress("DEPRECATION")
    override fun onPositiveClick(dialog: CustomDialog) {
        dialog.dismiss()
        if (fragment.isAdded) {
            fragment.requestPermissions(arrayOf(request.permission), requestCode)
        }
    }

    override fun onNegativeClick(dialog: CustomDialog) {
        dialog.dismiss()
        callback?.onCancelled()
    }
}
