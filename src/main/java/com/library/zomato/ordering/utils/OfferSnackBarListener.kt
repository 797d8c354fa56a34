package com.library.zomato.ordering.utils

import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetView

/**
 * Forwards snackbar taps to view. With a null view, every tap does nothing.
 */
class OfferSnackBarListener(
    @JvmField val view: com.library.zomato.ordering.menucart.views.OfferSnackBarListener?,
    @JvmField val offerData: OfferSnackBarData?
) : SnackbarSnippetView.SnackbarInteraction {
    override fun onActionClick(actionItemData: ActionItemData?) {
        view?.onActionItemClicked(actionItemData)
    }

    override fun onSecondaryActionClick(actionItemData: ActionItemData?) {
        view?.onActionItemTapped(actionItemData)
    }

    override fun onContainerClick(snackbarSnippetDataType1: SnackbarSnippetDataType1?) {
        // Container taps pass the snippet's button together with the offer data held here, not an
        // action item.
        // The host's callback takes non-null offer data, so a tap without it is dropped.
        val data = offerData ?: return
        view?.onOfferButtonClicked(snackbarSnippetDataType1?.button, data)
    }

}
