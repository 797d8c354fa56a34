package com.library.zomato.ordering.views.actionBar

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of action items (ActionItemsBarRenderer). Null radii fall back to the holder's default
 * spacing; a null shouldShowSeparator hides the separator.
 */
class ActionItemsBarData(
    val actionItemsData: List<ActionBarItemData>?,
    var layoutConfigData: LayoutConfigData? = null,
    var topRadius: Float? = null,
    var bottomRadius: Float? = null,
    var shouldShowSeparator: Boolean? = null
) : UniversalRvData, DrawerSectionData
