/*
 * Contract for cart bill rows: a nullable resId, a required billItemType, and settable corner
 * radii redeclared from RadiusHolder.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

interface BaseCartBillItemData : RadiusHolder {
    val resId: String?
    val billItemType: String
    override var topRadius: Float?
    override var bottomRadius: Float?
}
