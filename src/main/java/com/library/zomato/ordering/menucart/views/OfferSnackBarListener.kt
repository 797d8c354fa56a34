/*
 * Callbacks a host implements to handle the offer snack bar: button clicks and actions, dismissal,
 * and action item taps. The host also supplies SnackbarStates for a cart id.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

interface OfferSnackBarListener {
    fun onOfferButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData)
    fun onOfferButtonAction(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData)
    fun onOfferSnackBarDismissed(offerSnackBarData: OfferSnackBarData)
    /**
     * The cart id may be null, and a null result is allowed.
     */
    fun getSnackbarStates(cartId: String?) : SnackbarStates?
    fun onSnackbarActionItem(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?)
    fun onActionItemClicked(actionItemData: ActionItemData?)
    fun onActionItemTapped(actionItemData: ActionItemData?)
}
