package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Receives an action to perform, with the tracking data of what fired it.
 */
interface ActionFireListener {
    fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
}
