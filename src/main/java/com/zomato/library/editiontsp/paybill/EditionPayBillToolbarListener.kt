package com.zomato.library.editiontsp.paybill

import com.zomato.library.editiontsp.misc.views.EditionToolbar

/**
 * Toolbar callbacks of the pay-bill screen: the back icon closes it; buttons use the toolbar's
 * shared handling.
 */
class EditionPayBillToolbarListener(private val activity: EditionPayBillActivity) :
    EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick() {
        activity.finish()
    }
}
