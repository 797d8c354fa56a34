package com.zomato.library.editiontsp.upgrade

import com.zomato.library.editiontsp.misc.views.EditionToolbar

/**
 * Toolbar callbacks of the card upgrade screen: the back icon closes it; buttons use the toolbar's
 * shared handling.
 */
class EditionCardUpgradeToolbarListener(private val activity: EditionCardUpgradeActivity) :
    EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick() {
        activity.finish()
    }
}
