/*
 * Wraps ZTextSnippetType5 views for ZTextSnippetType5Data in a BaseDataViewHolder, passing the
 * same view as both arguments. Width handling is left to ViewWidthRenderer's default viewWidth,
 * since none is passed.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType5Renderer : ViewWidthRenderer<ZTextSnippetType5Data>(
    clazz = ZTextSnippetType5Data::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType5Data> {
        return ZTextSnippetType5(parent.context).apply {
            // The view is built in code rather than inflated into a parent, so it gets explicit
            // params: full parent width, with a height that wraps its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }.let {
            BaseDataViewHolder<ZTextSnippetType5Data>(it, it)
        }
    }
}
