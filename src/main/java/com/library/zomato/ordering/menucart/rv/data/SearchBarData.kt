/*
 * Search bar list item holding a hint, optional text color, background color and margins.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Leaving out the margin argument gives spacing_between_3dp on all four sides, while passing null
 * drops the margin config; bgColor is a var, so it can change after construction.
 */
class SearchBarData(
    val hint: String,
    val marginLayoutConfigData: LayoutConfigData? =
        LayoutConfigData(R.dimen.spacing_between_3dp, R.dimen.spacing_between_3dp, R.dimen.spacing_between_3dp, R.dimen.spacing_between_3dp),
    val colorData: ColorData? = null,
    override var bgColor: ColorData? = null
) : UniversalRvData, BgColorAware
