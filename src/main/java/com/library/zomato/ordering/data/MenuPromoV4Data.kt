/*
 * Carries one promo entry like the resId variant, plus an optional countTitle and a
 * highlightIndicatorCount that defaults to 1 when not given. Promo, index and isTracked are passed
 * on to MenuPromoData, and bgColor is exposed through BgColorAware.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware

class MenuPromoV4Data(
    val tagData: TagData? = null,
    override val promo: OrderPromo,
    override val index: Int,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    var lastIndex: Boolean? = null,
    var resId: Int? = null,
    val countTitle: String? = null,
    val highlightIndicatorCount : Int = 1,
    override var isTracked: Boolean = false
): MenuPromoData(promo, index, isTracked), BgColorAware
