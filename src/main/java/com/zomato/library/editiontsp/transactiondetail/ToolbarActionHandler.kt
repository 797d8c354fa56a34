package com.zomato.library.editiontsp.transactiondetail

import com.zomato.library.editiontsp.misc.views.EditionToolbar

// Button clicks fall back to the interface's default handling.
class ToolbarActionHandler(val activity: EditionTransactionDetailActivity): EditionToolbar.ToolbarInteraction {

    /**
     * The left icon closes the hosting activity.
     */
    override fun onLeftIconClick() {
        activity.finish()
    }
}
