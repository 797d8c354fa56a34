/*
 * Supplies the type 6 pager with its pages: the base ViewPagerSnippetAdapter holds the combined
 * item data list and calls createItemView whenever it needs a new
 * ZViewPagerSnippetType6CombinedView.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class ViewPagerSnippetType6Adapter(
    items: List<ViewPagerSnippetType6CombinedItemData>
) : ViewPagerSnippetAdapter<ViewPagerSnippetType6CombinedItemData, ZViewPagerSnippetType6CombinedView>(items) {
    override fun createItemView(context: Context): ZViewPagerSnippetType6CombinedView {
        return ZViewPagerSnippetType6CombinedView(context)
    }

}
