/*
 * Pager snippet data whose entries are single type-6 items, one per page.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType6MiddleContainer : BaseViewPagerSnippetData<ViewPagerSnippetType6ItemData>() {
}
