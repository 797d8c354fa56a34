/*
 * Pairs two type-6 items into one pager entry; either slot may be null.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

data class ViewPagerSnippetType6CombinedItemData(
    val item1: ViewPagerSnippetType6ItemData? = null,
    val item2: ViewPagerSnippetType6ItemData? = null,
) : BaseViewPagerItemData() {
}
