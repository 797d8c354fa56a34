/*
 * Row data for a rail of hero menu items; shouldBind starts true and can be changed later.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HeroRailRVData(val heroRailItems : List<MenuItemData>,
                     var shouldBind : Boolean = true) : UniversalRvData
