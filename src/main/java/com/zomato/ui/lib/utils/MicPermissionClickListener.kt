/*
 * On click, tags the logger, asks for the record-audio permission with request code 7, then
 * dismisses the dialog. The answer reaches the activity's permission-result callback under that
 * code.
 */
package com.zomato.ui.lib.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.app.ActivityCompat

class MicPermissionClickListener(val activity: Activity, val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("MicPermissionGrant", emptyList())
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            7
        )
        dialog.dismiss()
    }
}
