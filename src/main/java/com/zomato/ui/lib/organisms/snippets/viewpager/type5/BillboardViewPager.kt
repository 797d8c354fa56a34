/*
 * List renderer for type 5 pagers. Unlike the type 4 renderer it takes no interaction, because the
 * type 5 close icon only hides the pager.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders [ViewPagerSnippetType5Data] as a full-width [ZViewPagerSnippetType5].
 */
class BillboardViewPager : ViewWidthRenderer<ViewPagerSnippetType5Data>(ViewPagerSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType5Data> {
        val pager = ZViewPagerSnippetType5(parent.context)
        // Full width, with height following content.
        pager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same pager is passed as both arguments of the holder.
        return BaseDataViewHolder(pager, pager)
    }
}
