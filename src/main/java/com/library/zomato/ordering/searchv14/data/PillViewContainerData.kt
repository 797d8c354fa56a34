/*
 * A pill entry for PillRenderer that also carries a layout config. The filter and layout type go
 * to PillRenderer.PillData, and layoutConfigData satisfies HasLayoutConfig.
 */
package com.library.zomato.ordering.searchv14.data

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class PillViewContainerData(
    filterInterface: FilterObject.FilterInterface,
    layoutType: Int,
    override val layoutConfigData: LayoutConfigData
) : PillRenderer.PillData(filterInterface, layoutType), HasLayoutConfig
