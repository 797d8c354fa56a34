/*
 * Forwards every map action to the top fragment's view model, if one is set.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalTopActionListener(
    private val topFragment: CrystalTopFragmentV2
) : CrystalMapView.OnActionListener {
    override fun onAction(data: ActionItemData) {
        topFragment.crystalViewModel?.handleMapAction(data)
    }
}
