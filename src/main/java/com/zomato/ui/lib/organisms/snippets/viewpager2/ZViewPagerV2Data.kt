/*
 * Holds the settings and mutable paging state of a ViewPager2 snippet: its items, layout, styling,
 * and the auto-scroll flags and positions that the auto-scroll runnable reads and advances in
 * place.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ViewPagerItemsHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Because this is a data class, its var fields take part in equals and hashCode, so advancing
 * currentPosition changes equality. autoScrollDuration has no default and must be passed, even as
 * null.
 */
data class ZViewPagerV2Data(
    override val items: List<UniversalRvData>?,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    var cornerRadius: Int? = null,
    override var currentPosition: Int = 0,
    override var nextPosition: Int = 0,
    override var enableAutoScroll: Boolean = true,
    override var enableSmoothScroll: Boolean = false,
    override var autoScrollCancellationViaTouchEnabled: Boolean = false,
    override var autoScrollDuration: Double?,
    override var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    override var defaultBackgroundColorData: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null
) : BaseSnippetData(),
    BaseViewPagerData,
    AutoScrollControl,
    ViewPagerItemsHolder
