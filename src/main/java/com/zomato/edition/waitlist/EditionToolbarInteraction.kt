/*
 * Handles toolbar taps on the waitlist screen. The left icon closes the activity, and a button tap
 * is passed with its data and activity reference to EditionToolbar's shared click handler.
 */
package com.zomato.edition.waitlist

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class EditionToolbarInteraction(private val activity: EditionWaitlistActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() {
        activity.finish()
    }

    override fun onButtonClick(reference: WeakReference<FragmentActivity>?, data: ButtonData?) {
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(reference, data)
    }
}
