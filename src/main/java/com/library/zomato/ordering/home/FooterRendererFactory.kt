/*
 * Gives UniversalAdapter a footer holder built around a full-width, content-height
 * FooterSnippetType2View, while reporting no footer and no footer data by default. The class is
 * open and only createFooterRenderer is final, so subclasses may override the other two to show a
 * footer.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View

open class FooterRendererFactory : UniversalAdapter.FooterListener {
    final override fun createFooterRenderer(context: Context): BaseDataViewHolder<UniversalFooterViewRenderer.FooterData> {
        val footerView = FooterSnippetType2View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(footerView, footerView) as BaseDataViewHolder<UniversalFooterViewRenderer.FooterData>
    }

    override fun shouldShowFooter() = false

    override fun getFooterData(): UniversalFooterViewRenderer.FooterData? = null
}
