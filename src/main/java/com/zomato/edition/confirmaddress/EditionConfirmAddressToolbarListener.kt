/*
 * Finishes the confirm-address activity when the toolbar's left icon is tapped.
 */
package com.zomato.edition.confirmaddress

import com.zomato.library.editiontsp.misc.views.EditionToolbar

class EditionConfirmAddressToolbarListener(val activity: EditionConfirmAddressActivity): EditionToolbar.ToolbarInteraction{
    override fun onLeftIconClick() {
        activity.finish()
    }
}
