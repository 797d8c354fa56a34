package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5

/**
 * The renderer of the type-5 snippet header (HeaderSnippetDataType5, drawn by ZSnippetHeaderType5), which no
 * other renderer draws. The type-5 text snippet (ZTextSnippetType5Data) is not this one's: the snippet factory
 * registers ZTextSnippetType5ViewRenderer for it in the same lists, and an adapter takes one renderer a type.
 */
class SnippetType5Renderer : ViewWidthRenderer<HeaderSnippetDataType5>(HeaderSnippetDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<HeaderSnippetDataType5> {
        val view = ZSnippetHeaderType5(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view)
    }
}
