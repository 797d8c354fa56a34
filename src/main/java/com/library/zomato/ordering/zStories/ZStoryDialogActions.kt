/*
 * Answers the two buttons of a story alert dialog: positive dismisses it and finishes the
 * fragment's activity, and negative dismisses it and opens the system accessibility settings
 * through the fragment's result launcher.
 */
package com.library.zomato.ordering.zStories

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.android.dialogs.ZCustomAlertDialog

class ZStoryDialogActions(
    private val activity: FragmentActivity?,
    private val fragment: ZStoriesParentFragment
) : ZCustomAlertDialog.Listener {
    override fun onPositiveClicked(dialog: ZCustomAlertDialog?) {
        activity.let {
            // Both buttons do nothing, not even dismiss, when the given activity is null,
            // finishing or destroyed.
            if (it != null && !it.isFinishing && !it.isDestroyed) {
                dialog?.dismiss()
                fragment.activity?.finish()
            }
        }
    }

    override fun onNegativeClicked(dialog: ZCustomAlertDialog?) {
        activity.let {
            if (it != null && !it.isFinishing && !it.isDestroyed) {
                dialog?.dismiss()
                fragment.resultLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
        }
    }
}
