/*
 * Answers the two buttons of a CustomDialog on the camera screen. The negative button deletes
 * every selected file that exists on disk, then dismisses the dialog and finishes the activity.
 * The positive button keeps the selection and hands it back like CameraActionListener's non-zero
 * action: through a thread-pool task for multi-select, or directly otherwise.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import android.os.AsyncTask
import android.view.View
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.android.zmediakit.photos.photos.tasks.ImageLoadTask
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import java.io.File

class DialogActionListener(private val activity: CameraActivity) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(dialog: CustomDialog) {
        activity.mediaViewModel?.let { viewModel ->
            val imagePath: List<String>? = viewModel.selectedPaths
            if (imagePath != null) {
                try {
                    // One try covers the whole loop, so the first failure stops the remaining
                    // deletions. A failure can be a path that parses to a URI with no path. Even
                    // then, the dialog is still dismissed and the activity finished.
                    for (i in imagePath.indices) {
                        val outUri = Uri.parse(imagePath[i])
                        val file = File(outUri.path!!)
                        val exists = file.exists()
                        if (exists) {
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    ResourceHelper.logThrowable(e)
                }

            }
        }
        dialog.dismiss()
        activity.finish()
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        with(activity) {
            GeneralHelper.mediaInit?.onCancel()
            progressContainer?.visibility = View.VISIBLE
            dialog.dismiss()
            if (mediaViewModel?.isMultiSelect == true) {
                val imagePaths = mediaViewModel?.selectedPaths
                ImageLoadTask(imagePaths, cameraController, applicationContext)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                activity.returnImagePaths(mediaViewModel?.selectedPaths ?: arrayListOf<String>())
            }
        }
    }
}
