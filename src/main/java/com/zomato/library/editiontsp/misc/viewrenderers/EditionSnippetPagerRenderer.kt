package com.zomato.library.editiontsp.misc.viewrenderers

import android.content.Context
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

/**
 * Every page is an EditionImageTextType3ViewHolder, whatever the item type.
 */
class EditionSnippetPagerRenderer(
    items: List<Any>
) : ViewPagerSnippetAdapter<Any>(
    items
) {
    override fun createItemView(context: Context): ViewPagerItemView {
        return EditionImageTextType3ViewHolder(context)
    }
}
