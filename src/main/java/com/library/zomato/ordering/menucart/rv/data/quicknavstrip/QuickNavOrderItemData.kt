/*
 * Holds one order-item row of a quick-navigation strip: the ZMenuItem, its enabled, added and
 * offer-unlocked flags, display text and images, an optional right button, and a status string,
 * passed to lists as UniversalRvData.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class QuickNavOrderItemData(
    val menuItem: ZMenuItem,
    val isEnabled: Boolean = false,
    val isAdded: Boolean = false,
    val title: String,
    val subtitle1: TextData? = null,
    val subtitle2: String? = null,
    val imageUrl: String? = null,
    val vegNonVegIcon: String? = null,
    val isOfferUnlocked: Boolean = false,
    val rightButton: ButtonData?,
    val itemCurrentStatus: String,
    val menuItemData: MenuItemData? = null,
) : UniversalRvData {
    /**
     * These are the expected values of itemCurrentStatus, but the field is a plain String, so
     * nothing in this class stops other values.
     */
    companion object {
        const val ITEM_STATUS_CLAIM = "CLAIM"
        const val ITEM_STATUS_CLAIM_LOCKED = "CLAIM_LOCKED"
        const val ITEM_STATUS_CLAIMED = "CLAIMED"
    }
}
