package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalTopActionListener(
    private val topFragment: CrystalTopFragmentV2
) : CrystalMapView.MapActionListener {
    override fun onActionClick(data: ActionItemData) {
        // Actions are dropped while crystalViewModel is null.
        topFragment.crystalViewModel?.handleAction(data)
    }
}
