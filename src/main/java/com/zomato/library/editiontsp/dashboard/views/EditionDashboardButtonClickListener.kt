/*
 * Forwards a button tap's click action to EditionDashboardFragment.handleAction for the given
 * fragment. A null ButtonData passes a null action, and the third argument is always null.
 */
package com.zomato.library.editiontsp.dashboard.views

import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextVerticalViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData

class EditionDashboardButtonClickListener(private val fragment: EditionDashboardFragment) : EditionImageTextVerticalViewHolder.ButtonClickListener {
    override fun onButtonClick(buttonData: ButtonData?) {
        EditionDashboardFragment.handleAction(fragment, buttonData?.clickAction, null)
    }
}
