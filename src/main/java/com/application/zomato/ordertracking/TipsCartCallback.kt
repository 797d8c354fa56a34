/*
 * Routes tips cart bottom sheet events to an optional CrystalCommunicator: a chosen action goes to
 * handleAction, and cancel disables interaction. With a null communicator, both do nothing.
 */
package com.application.zomato.ordertracking

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet.TipsCartActionListener
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TipsCartCallback(val communicator: CrystalCommunicator?) : TipsCartActionListener {

    override fun onActionSelected(actionData: ActionItemData) {
        communicator?.handleAction(actionData)
    }

    override fun onCancel() {
        communicator?.setInteractionEnabled(false)
    }
}
