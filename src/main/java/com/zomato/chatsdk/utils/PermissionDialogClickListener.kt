/*
 * Handles a click on a permission dialog button by dismissing the dialog, then passing the preset
 * permissionGranted value to the callback.
 */
package com.zomato.chatsdk.utils

import android.app.Dialog
import android.view.View

class PermissionDialogClickListener(
    private val dialog: Dialog,
    private val interaction: PermissionUtils.PermissionCallback,
    private val permissionGranted: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        interaction.onResult(permissionGranted)
    }
}
