/*
 * Data for the whole pager snippet. It carries an optional spacing configuration and background
 * color through the holder and aware interfaces, and the base class types its pages as
 * ViewPagerGenericSnippetItemData.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

data class ViewPagerGenericSnippetData(
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null
) : BaseViewPagerSnippetData<ViewPagerGenericSnippetItemData>(), UniversalRvData,
    SpacingConfigurationHolder, BgColorAware
