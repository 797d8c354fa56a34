/*
 * Callbacks for taps on a cart delivery instruction snippet's body, or on its button together with
 * that button's optional action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartDeliveryInstructionInteraction {
    fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData)
    fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, itemData: ActionItemData?)
}
