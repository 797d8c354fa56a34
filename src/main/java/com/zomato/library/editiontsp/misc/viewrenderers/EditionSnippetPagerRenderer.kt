/*
 * Supplies the page view for a pager of type-3 carousel items. The item list goes unchanged to
 * ViewPagerSnippetAdapter, and EditionImageTextType3ViewHolder is the view class returned from
 * createItemView.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3ItemData
import android.content.Context
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class EditionSnippetPagerRenderer(
    items: List<EditionImageTextCarouselSnippetType3ItemData>
) : ViewPagerSnippetAdapter<EditionImageTextCarouselSnippetType3ItemData, EditionImageTextType3ViewHolder>(
    items
) {
    /**
     * A new view is built from the context alone, with no listener attached, unlike the type-2
     * pager adapter.
     */
    override fun createItemView(context: Context): EditionImageTextType3ViewHolder {
        return EditionImageTextType3ViewHolder(context)
    }
}
