/*
 * Supplies the page view for a pager of type-1 image-text carousel items. The item list goes
 * unchanged to ViewPagerSnippetAdapter, and this class only decides which view class the adapter
 * gets back from createItemView.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1ItemData
import android.content.Context
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class EditionImageTextCarouselType1PagerRenderer(
    items: List<EditionImageTextCarouselSnippetType1ItemData>
) : ViewPagerSnippetAdapter<EditionImageTextCarouselSnippetType1ItemData, EditionImageTextCarouselItemView>(
    items
) {
    /**
     * Each call returns a new view built from the given context, with no listener or other state
     * attached.
     */
    override fun createItemView(context: Context): EditionImageTextCarouselItemView {
        return EditionImageTextCarouselItemView(context)
    }
}
