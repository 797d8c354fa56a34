/*
 * Handles toolbar taps. Button taps go to the toolbar library's shared click handler with the
 * activity reference passed in, and the left icon closes the activity held here.
 */
package com.zomato.edition.address.views

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class ToolbarInteraction(private val activity: EditionAddressActivity) : EditionToolbar.ToolbarInteraction{
    override fun onButtonClick(activity: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(activity, buttonData)
    }

    override fun onLeftIconClick() {
        activity.finish()
    }

}
