/*
 * Shows one pager page holding two type-6 items side by side, by inflating the combined layout and
 * passing each half of the page data to its own item view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class ZViewPagerSnippetType6CombinedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrs: Int = 0,
) : ViewPagerItemView<ViewPagerSnippetType6CombinedItemData>(context, attrs, defAttrs) {

    init {
        View.inflate(context, R.layout.item_viewpager_combined_type6, this)
    }

    private val item1: ZViewPagerType6Item = findViewById(R.id.item1)
    private val item2: ZViewPagerType6Item = findViewById(R.id.item2)

    override fun setData(data: ViewPagerSnippetType6CombinedItemData?) {
        // A null page leaves both items with whatever they showed before.
        data ?: return

        item1.setData(data.item1)
        item2.setData(data.item2)
    }
}
