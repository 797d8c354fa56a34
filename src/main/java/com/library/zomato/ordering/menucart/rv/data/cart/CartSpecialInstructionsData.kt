/*
 * Holds the cart's special instructions row: a title, the current instruction text, and an
 * optional layout config, along with a default and an added state, plus corner radii and
 * background color.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.SpecialInstructions
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * title and specialIntruction are var, so the row can change in place; the radii and bgColor meet
 * RadiusHolder and BgColorAware, and can also change after construction.
 */
class CartSpecialInstructionsData(
    var title: String,
    var specialIntruction: String?,
    val layoutConfigData: LayoutConfigData? = null,
    val defaultStateData: SpecialInstructions.StateData? = null,
    val addedStateData: SpecialInstructions.StateData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var bgColor: ColorData? = null
): UniversalRvData, RadiusHolder, BgColorAware
