/*
 * Holds the state of one items card row in a list, using fields drawn from the parsed card and its
 * config along with view state such as expanded and itemsAdded.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * This is a plain class, not a data class, so equality is by identity and there is no generated
 * copy. Unless the caller passes other values, version starts as V1, the card starts collapsed,
 * anyItemHasImage is true, and bgColor is indigo 050.
 */
class ItemsCardRVData(
    var porItems: List<OrderItem>,
    var header: TitleRvData?,
    var itemsAdded: Boolean = false,
    var buttonData: ButtonData?,
    var computedPrice: String?,
    var resId: Int,
    var isTracked: Boolean,
    var menuItems: List<MenuItemData>? = null,
    var currency: String,
    var suffix: Boolean,
    val cardCollapseConfig: CollapseConfig?,
    val collapseConfig: CollapseConfig?,
    val id: String,
    val cardType: String,
    var infoBar: ItemsCardInfoData?,
    var version: Version? = Version.V1,
    var expanded: Boolean = false,
    var anyItemHasImage: Boolean = true,
    var imagePlaceholderUrl: String? = null,
    override var bgColor: ColorData? = ColorData("indigo","050")
) : UniversalRvData, BgColorAware
