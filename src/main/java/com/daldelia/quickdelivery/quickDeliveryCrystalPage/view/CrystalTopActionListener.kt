/*
 * Sends action item clicks, including null data, to the top fragment's view model's interaction
 * handler; nothing happens if that view model is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.gms.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalTopActionListener(val fragment: CrystalTopFragmentV2): ActionItemListener {

    override fun onActionItemClick(data: ActionItemData?) {
        fragment.crystalViewModel?.handleClickActionUsingInteractionHandler(data)
    }

}
