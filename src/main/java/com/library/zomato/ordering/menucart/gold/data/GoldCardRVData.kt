package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The gold membership card row of the menu and the cart, for the current gold state in data.
 */
class GoldCardRVData(
    var data: OrderGoldStateData,
    val enabled: Boolean = true,
    val cornerRadius: Float = 0f,
    val stateBgColorData: ColorData? = null
) : UniversalRvData
