/*
 * Carries one promo entry with a tag, layout config, background colour, lastIndex and a mutable
 * resId, and passes promo, index and isTracked on to MenuPromoData. As a plain class rather than a
 * data class, the compiler generates no equals, hashCode or copy over its fields.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware

class MenuPromoV3Data(
    val tagData: TagData? = null,
    override val promo: OrderPromo,
    override val index: Int,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    var lastIndex: Boolean? = null,
    var resId: Int? = null,
    override var isTracked: Boolean = false
): MenuPromoData(promo, index, isTracked), BgColorAware
