/*
 * Creates holders for StickySnippetType1Data that wrap a StickySnippetType1HeaderView. The view is
 * built with no attribute set, default style 0 and the renderer's optional callback.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.StickySnippetType1HeaderView

/**
 * No viewType is passed, so the base class default applies.
 */
class StickySnippetType1Renderer(private val callback: SimpleCallback? = null) : ViewWidthRenderer<StickySnippetType1Data>(
    StickySnippetType1Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<StickySnippetType1Data> {
        val view = StickySnippetType1HeaderView(parent.context, null, 0, callback)
        return BaseDataViewHolder(view, view)
    }
}
