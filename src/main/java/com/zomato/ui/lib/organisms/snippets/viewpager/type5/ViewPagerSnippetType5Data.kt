package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * The shared view-pager container with type 5 pages.
 */
class ViewPagerSnippetType5Data : BaseViewPagerSnippetData<ViewPagerSnippetType5ItemData>(), UniversalRvData
