package com.zomato.library.editiontsp.transactions

import com.zomato.library.editiontsp.misc.views.EditionToolbar

/**
 * Toolbar callbacks of the transactions screen: the back icon closes it; buttons use the toolbar's
 * shared handling.
 */
class EditionTransactionsToolbarInteraction(private val activity: EditionTransactionsActivity) :
    EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick() {
        activity.finish()
    }
}
