/*
 * Footer row for a universal list, with a settable background colour and an optional height.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The background defaults to ColorData("white", "050") unless another is passed.
 */
class FooterData(
    override var bgColor: ColorData? = ColorData(
        "white",
        "050"
    ), var height: Int? = null
) : UniversalRvData, BgColorAware
