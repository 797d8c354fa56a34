/*
 * Creates the row holder for a type-3 pager snippet: it builds a ZViewPagerSnippetType3, wires in
 * the renderer's interaction and sizes the view to full width and content height.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType3Renderer(val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction) :
    ViewWidthRenderer<ViewPagerSnippetType3Data>(
        clazz = ViewPagerSnippetType3Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType3Data> {
        val savedBannerView = ZViewPagerSnippetType3(parent.context)
        // Set before any data is bound, because the pager copies the interaction into its adapter
        // only at the moment it creates that adapter.
        savedBannerView.setInteraction(interaction)
        savedBannerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(savedBannerView, savedBannerView)
    }
}
