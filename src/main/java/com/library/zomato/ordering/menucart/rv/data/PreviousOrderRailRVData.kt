/*
 * Carries the values a list row for the previous-order rail binds: OrderItem list, header, button,
 * price text, tracking flag, maxLimit defaulting to 0 and a Version defaulting to V1.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class PreviousOrderRailRVData(
    var porItems: List<OrderItem>,
    var header: TitleRvData?,
    var  itemsAdded: Boolean = false,
    var buttonData: ButtonData?,
    var computedPrice: String?,
    var resId: Int,
    var isTracked: Boolean,
    var maxLimit: Int = 0,
    var version: Version = Version.V1,
    var menuItems : List<MenuItemData>? = null,
    var currency : String,
    var suffix: Boolean
): UniversalRvData {
}
