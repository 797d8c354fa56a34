/*
 * Concrete type 6 pager view: the base ViewPagerSnippetView runs the pager and asks this class for
 * two things, extra setup of the view and an adapter built from the item list.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ViewPagerSnippetView<ViewPagerSnippetType6CombinedItemData, BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData>, ZViewPagerSnippetType6CombinedView, ViewPagerSnippetType6Adapter>(ctx, attributeSet, defStyleAttrs) {

    /**
     * No extra setup, so the base view's defaults stand.
     */
    override fun configureView(view: View) = Unit

    /**
     * A new adapter is built from each list handed over.
     */
    override fun createAdapter(
        data: List<ViewPagerSnippetType6CombinedItemData>
    ): ViewPagerSnippetType6Adapter = ViewPagerSnippetType6Adapter(data)
}
