/*
 * Pager snippet data whose entries are combined pairs of type-6 items.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType6CombinedMiddleContainer : BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData>() {

}
