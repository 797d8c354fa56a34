package com.zomato.library.editiontsp.cardtracking

import com.zomato.library.editiontsp.misc.views.EditionToolbar

/**
 * Toolbar callbacks of the card tracking screen: the close icon closes it; buttons use the
 * toolbar's shared handling.
 */
class EditionCardTrackingToolbarListener(private val activity: EditionCardTrackingActivity) :
    EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick() {
        activity.finish()
    }
}
