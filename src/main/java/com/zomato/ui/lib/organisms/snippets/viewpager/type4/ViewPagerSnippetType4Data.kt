package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Pairs the shared view-pager container with type4 (image banner) items.
 */
class ViewPagerSnippetType4Data : BaseViewPagerSnippetData<ViewPagerSnippetType4ItemData>(), UniversalRvData
