/*
 * Type 4 pager adapter: the shared ViewPagerSnippetAdapter manages the item list, and this class
 * only supplies a ViewPagerSnippetType4View for each page.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class ViewPagerSnippetType4Adapter(
    items: List<ViewPagerSnippetType4ItemData>,
) : ViewPagerSnippetAdapter<ViewPagerSnippetType4ItemData, ViewPagerSnippetType4View>(items) {

    /**
     * Returns a new view on every call; nothing is cached here.
     */
    override fun createItemView(context: Context): ViewPagerSnippetType4View {
        return ViewPagerSnippetType4View(context)
    }
}
