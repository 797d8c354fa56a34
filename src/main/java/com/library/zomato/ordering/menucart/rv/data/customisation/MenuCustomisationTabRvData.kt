/*
 * Describes one customisation tab as a recycler-view item: its id, optional title, end icon,
 * background and border colours, and whether a triangle marker is shown.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * When callers omit cornerRadius or strokeWidth, each new instance reads them as pixel offsets
 * from dimension resources through ResourceHelper.
 */
data class MenuCustomisationTabRvData(
    val tabId: String,
    val title: ZTextData?,
    val endIcon: ZIconData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val shouldShowTriangle: Boolean,
    val cornerRadius: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small),
    val strokeWidth: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five),
    val layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData
