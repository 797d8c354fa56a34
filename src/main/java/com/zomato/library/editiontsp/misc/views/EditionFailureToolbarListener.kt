/*
 * Handles toolbar actions for the failure activity: the left icon finishes that activity, and
 * button clicks are passed unchanged to the shared ButtonClickHandler.
 */
package com.zomato.library.editiontsp.misc.views

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class EditionFailureToolbarListener(
    val activity: EditionFailureActivity,
) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() {
        activity.finish()
    }

    override fun onButtonClick(activityRef: WeakReference<FragmentActivity>?, item: ButtonData?) {
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(activityRef, item)
    }
}
