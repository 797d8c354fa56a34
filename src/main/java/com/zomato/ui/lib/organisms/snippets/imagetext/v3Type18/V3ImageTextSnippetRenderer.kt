/*
 * Connects V3ImageTextSnippetDataType18 items to a V3ImageTextSnippetType18 view so a RecyclerView
 * adapter can show them; viewType defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetRenderer(
    viewType: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType18>(
    V3ImageTextSnippetDataType18::class.java,
    viewType
) {
    /**
     * Each holder gets a fresh view, passed as both constructor arguments; the view is also the
     * DataSetter that binds this data type.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType18> {
        val context = parent.context
        val view = V3ImageTextSnippetType18(context)
        return BaseDataViewHolder(view, view)
    }
}
