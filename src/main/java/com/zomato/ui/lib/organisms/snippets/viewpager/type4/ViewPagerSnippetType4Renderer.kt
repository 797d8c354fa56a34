/*
 * Creates the list row for ViewPagerSnippetType4Data: a full-width ZViewPagerSnippetType4 wrapped
 * in a view holder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType4Renderer(val interaction: ZViewPagerSnippetType4.ViewPagerSnippetType4Interaction) :
    ViewWidthRenderer<ViewPagerSnippetType4Data>(
        clazz = ViewPagerSnippetType4Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType4Data> {
        val bannerView = ZViewPagerSnippetType4(parent.context)
        // The interaction is set before the holder is returned, so the dismiss cross can reach it
        // from the first bind. Every banner this renderer makes shares the one interaction.
        bannerView.setInteraction(interaction)
        // Wrap-content height lets the banner take the height of its pages' images.
        bannerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(bannerView, bannerView)
    }
}
