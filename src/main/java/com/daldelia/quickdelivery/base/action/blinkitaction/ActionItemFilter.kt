package com.daldelia.quickdelivery.base.action.blinkitaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Decides whether an [ActionItemData] is accepted.
 */
interface ActionItemFilter {
    /**
     * Item may be null; each implementation decides what null yields.
     */
    fun accept(actionItem: ActionItemData?): Boolean
}
