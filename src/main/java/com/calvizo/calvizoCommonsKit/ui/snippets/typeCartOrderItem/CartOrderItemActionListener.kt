/*
 * Callbacks a cart order item row sends to its host. Each passes the row's bound data, which is
 * null if no data was set before the event fired.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

interface CartOrderItemActionListener {
    fun onTypeCardOrderItemClicked(cartOrderItemData: CartOrderItemData?)
    /**
     * This is called only after the user confirms in the delete dialog, not when the popup menu
     * item is picked.
     */
    fun onDeletePrintClicked(cartOrderItemData: CartOrderItemData?)
    fun onTypeProductImageClicked(cartOrderItemData: CartOrderItemData?)
    fun onTypeProductCardProductAdded(cartOrderItemData: CartOrderItemData?)
    fun onTypeProductCardProductRemoved(cartOrderItemData: CartOrderItemData?)
    fun onTypeProductCardDisabledProductAdded(cartOrderItemData: CartOrderItemData?)
    fun onTypeProductCardNotifyMeClicked(cartOrderItemData: CartOrderItemData?)
}
