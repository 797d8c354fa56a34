/*
 * Handles toolbar clicks on the card success screen.
 */
package com.zomato.edition.cardsuccess

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class EditionCardSuccessToolbarListener(val activity: EditionCardSuccessActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() {
        // The left icon closes the activity outright.
        activity.finish()
    }

    override fun onButtonClick(context: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        // Right buttons go to the shared toolbar click handler, with the context still held
        // weakly.
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(context, buttonData)
    }
}
