/*
 * Handles the poller toolbar: the left icon finishes the activity, and button clicks go to the
 * toolbar's shared handler with the given activity reference and button data.
 */
package com.zomato.edition.poller.legacy

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class PollerToolbarInteraction(private val activity: EditionLegacyPollerActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() = activity.finish()

    override fun onButtonClick(fragment: WeakReference<FragmentActivity>?, data: ButtonData?) {
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(fragment, data)
    }
}
