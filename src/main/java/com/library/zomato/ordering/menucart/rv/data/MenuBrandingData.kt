/*
 * Holds a menu branding row for a recycler list: text, image, an optional top title and button,
 * and padding and background color, both of which can be reassigned.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Default padding is 18 dimen at top and bottom and the page-side spacing at start and end; pass
 * another LayoutConfigData to change it.
 */
class MenuBrandingData(
    val text: String?,
    val image: String?,
    val topTitle: String? = null,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.dimen_18,
        paddingBottom = R.dimen.dimen_18,
        paddingStart = R.dimen.sushi_spacing_page_side,
        paddingEnd = R.dimen.sushi_spacing_page_side
    ),
    val button: ButtonData? = null,
    override var bgColor: ColorData? = null
) : CustomRecyclerViewData(), UniversalRvData, BgColorAware
