/*
 * Binds V3ImageTextSnippetDataType23 items in a RecyclerView. The renderer is registered for that
 * data class with a width value, and it builds one V3ImageTextSnippetView for each view holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetRenderer: ViewWidthRenderer<V3ImageTextSnippetDataType23> {

    /**
     * With no argument, width 1 is passed on to ViewWidthRenderer.
     */
    constructor() : this(1)

    constructor(width: Int) : super(V3ImageTextSnippetDataType23::class.java, width)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType23> {
        val v3ImageTextSnippet = V3ImageTextSnippetView(parent.context)
        // The view is passed twice because it is both the item view and the DataSetter that
        // receives the bound data.
        return BaseDataViewHolder(v3ImageTextSnippet, v3ImageTextSnippet)
    }
}

/** Name used by the ui-lib renderer factory. */
typealias V3ImageTextSnippetType23Renderer = V3ImageTextSnippetRenderer
