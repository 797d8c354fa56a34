/*
 * Handles a tap on a map action button: it forwards actionItemData to mapView.mapSource when that
 * is non-null, then reports the click for buttonData to the tracking provider.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionClickListener(
    val mapView: CrystalMapView,
    val actionItemData: ActionItemData,
    val buttonData: ButtonData,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val actionItemListener = mapView.mapSource
        actionItemListener?.onActionItemClick(actionItemData)
        // Tracking is skipped when buttonData opts out of click tracking.
        if (!buttonData.disableClickTracking()) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { trackingProvider ->
                trackingProvider.trackClick(buttonData)
            }
        }
    }
}
