/*
 * Handles the two buttons of a confirmation dialog: cancel only closes it, and confirm closes it
 * and starts removal of the profile picture.
 */
package com.application.zomato.language.sideProfile

import android.os.AsyncTask
import com.application.zomato.upload.UploadManager
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class DialogActionListener(val activity: GenericFormActivity) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(dialog: CustomDialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        dialog.dismiss()
        activity.run {
            // The removal task runs on the AsyncTask thread pool, so the click returns at once and
            // the upload listeners hear the outcome later.
            UploadManager.RemoveProfilePictureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }
}
