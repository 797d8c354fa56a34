/*
 * Declares the calls a menu or cart screen makes to report user actions for tracking: item
 * impressions, cart opening and closing, items added, removed or changed in quantity, and
 * customisation choices. Every member except trackTabClicked is abstract, so each implementer must
 * supply them all.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType

interface MenuTrackingCallbacks {
    fun trackItemImpression(resId: Int, item: ZMenuItem?, menuSessionId: String?, isItemAvailable: Boolean)
    fun trackToggle(resId: Int, cartType: String?, isAdding: Boolean)
    fun trackCartOpened(resId: Int, orderType: OrderType?, menuSessionId: String?, cartType: String?, itemCount: Int)
    fun trackCartClosed(resId: Int, orderType: OrderType?, menuSessionId: String?, cartType: String?, itemCount: Int)
    fun trackItemAdded(resId: Int, cartType: String?, item: ZMenuItem?, quantity: Int, isNew:Boolean)
    /**
     * This call carries the widest payload, sending customisation data, the new total price and
     * section ids along with the item; sectionIds is the only non-nullable list, so callers pass
     * an empty list rather than null.
     */
    fun trackCustomizationAdded(resId: Int, cartType: String?, item: ZMenuItem?, menuSessionId: String?, isNew: Boolean, orderType: OrderType?, customisationData: CustomizationHelperData?, subSectionId: String?, newTotalPrice: Double?, toStart: Boolean?, sectionIds: List<String>)
    fun trackItemQuantityChanged(resId: Int, cartType: String?, item: ZMenuItem?, menuSessionId: String?, quantity: Int, isAdding: Boolean)
    /**
     * trackTabClicked's default body forwards here, so an implementation of this method also
     * receives tab taps unless trackTabClicked is overridden too.
     */
    fun trackCustomizationSelectionChanged(resId: Int, subSectionId: String?, toStart: Boolean?)
    fun trackItemRemoved(resId: Int, cartType: String?, item: ZMenuItem?, quantity: Int, isNew:Boolean)
    fun trackItemCustomizationSelected(resId: Int, parentItemId: String?, item: ZMenuItem?, categoryId: String?, rank: Int, isPu: Boolean)
    /** A tab of the combo (EDV) page tapped: the combo navigator event, with the tab's position and title. */
    fun trackTabClicked(position: Int, title: String?, isPickupFlow: Boolean?) = trackCustomizationSelectionChanged(position, title, isPickupFlow)
}
