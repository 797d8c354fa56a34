/*
 * Contract for a recycler row that shows a cart offer strip: implementers supply a background
 * color, top and bottom corner radii, and a title.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

interface BaseCartOfferAvailableStripData : BgColorAware, RadiusHolder, UniversalRvData {

    /**
     * These inherited properties are redeclared as var, so every implementer must expose them as
     * mutable.
     */
    override var bgColor: ColorData?

    override var bottomRadius: Float?

    override var topRadius: Float?

    val title: TextData?
}
