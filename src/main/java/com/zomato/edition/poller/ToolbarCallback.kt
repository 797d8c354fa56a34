/*
 * Connects EditionToolbar events to an EditionPollerActivity: the left icon closes the screen, and
 * button clicks go to the toolbar's shared click handler.
 */
package com.zomato.edition.poller

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class ToolbarCallback(val activity: EditionPollerActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() {
        // The left icon works as back and simply finishes the activity.
        activity.finish()
    }

    override fun onButtonClick(activityRef: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        // The weak activity reference is forwarded unchanged, so the shared handler decides what
        // to do if the activity has already been collected.
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(activityRef, buttonData)
    }
}
