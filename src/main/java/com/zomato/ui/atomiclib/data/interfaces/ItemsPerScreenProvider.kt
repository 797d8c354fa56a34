package com.zomato.ui.atomiclib.data.interfaces

/**
 * A horizontally listed item that also tells its renderer whether to scale on touch and whether to keep its own state-list animator.
 */
interface ItemsPerScreenProvider : ItemsPerScreenConfigurable {
    fun shouldOverrideStateListProtocol(): Boolean

    fun shouldAddScaleAnimation(): Boolean
}
