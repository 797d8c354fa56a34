/*
 * Forwards each action clicked on the map view to the top fragment's view model's interaction
 * handler; the click is dropped while the view model is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalMapActionListener(val crystalTopFragment: CrystalTopFragmentV2): CrystalMapView.OnActionListener {
    override fun onActionClick(data: ActionItemData) {
        crystalTopFragment.crystalViewModel?.handleClickActionUsingInteractionHandler(data)
    }

}
