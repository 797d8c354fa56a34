/*
 * Handles a click on a cart delivery instruction button. It logs the click through the shared
 * tracking provider unless the button opts out of tracking. It then passes the instruction data
 * and the action to the view's interaction, if one is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class CartDeliveryButtonClickListener(
    val buttonData: ButtonData,
    val view: CartDeliveryInstructionView,
    val data: CartDeliveryInstructionData,
    val actionItemData: ActionItemData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!buttonData.disableClickTracking()) {
            val trackingData = buttonData
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(trackingData)
        }
        view.interaction?.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }
}
