/*
 * A pager snippet view that stores a renderer list and passes it, with the item data, to a new
 * ViewPagerGenericPagerAdapter each time createAdapter runs. configureView leaves pages unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

class ViewPagerGenericSnippet : ViewPagerSnippetView<ViewPagerGenericSnippetItemData, ViewPagerGenericSnippetData, ViewPagerGenericItemView, ViewPagerGenericPagerAdapter> {

    /**
     * Every adapter this view creates shares this list.
     */
    val viewRenderers : List<ScalableViewRenderer<UniversalRvData, *>>

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        viewRenderers : List<ScalableViewRenderer<UniversalRvData, *>>
    ): super(context, attrs, defStyleAttr) {
        this.viewRenderers = viewRenderers
    }

    /**
     * The list order matters, because the adapter matches renderers to items by index.
     */
    override fun createAdapter(data: List<ViewPagerGenericSnippetItemData>): ViewPagerGenericPagerAdapter {
        return ViewPagerGenericPagerAdapter(viewRenderers, data)
    }

    override fun configureView(view: View) {
        // do nothing
    }
}
