package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Page state carried by pager data; only pagerScrollState may be null.
 */
interface BaseViewPagerData : UniversalRvData {
    // used for rendering the initial page position on pager
    var currentPosition: Int
    var pagerScrollState: Int?
    var nextPosition: Int
    var isPageVisible: Boolean
    val items: List<UniversalRvData>?
}
