package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Sends the button's action to the top fragment's view model, then tracks the click unless
 * tracking is explicitly disabled; a null flag still tracks.
 */
class MapButtonClickListener(
    val mapView: CrystalMapView,
    val actionItemData: ActionItemData,
    val buttonData: ButtonData
) : View.OnClickListener {

    override fun onClick(v: View?) {

        mapView.run {

            // Pass the action to the top fragment's view model
            actionListener?.onAction(actionItemData)

            // Handle Click Tracking for rendered map button
            if (buttonData.disableClickTracking() != true) com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        }
    }
}
