/*
 * Type 5 pager adapter: the shared ViewPagerSnippetAdapter manages the items, and this class
 * builds a ViewPagerSnippetType5View for each page.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class ViewPagerSnippetType5Adapter(
    items: List<ViewPagerSnippetType5ItemData>
) : ViewPagerSnippetAdapter<ViewPagerSnippetType5ItemData, ViewPagerSnippetType5View>(items) {

    /**
     * Returns a new view on every call.
     */
    override fun createItemView(context: Context): ViewPagerSnippetType5View {
        return ViewPagerSnippetType5View(context)
    }
}
