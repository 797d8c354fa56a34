/*
 * Renderer for rows of ViewPagerGenericSnippetData. It builds a generic pager snippet and passes
 * its renderer list down, so the adapters the snippet creates can draw each page.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerGenericSnippetRenderer (
    private val viewRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
) : ViewWidthRenderer<ViewPagerGenericSnippetData>(ViewPagerGenericSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerGenericSnippetData> {
        // The snippet is built with no attributes and the default style, so only the renderer list
        // configures it.
        val snippet = ViewPagerGenericSnippet(parent.context, viewRenderers = viewRenderers)
        // The same snippet instance is passed as both constructor arguments.
        return BaseDataViewHolder(snippet, snippet)
    }
}
