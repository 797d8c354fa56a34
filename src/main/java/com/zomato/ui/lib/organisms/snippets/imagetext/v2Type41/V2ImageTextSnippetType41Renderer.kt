/*
 * Supplies recycler views for V2ImageTextSnippetDataType41 items. For each parent it builds a new
 * V2ImageTextSnippetView41 and wraps it in a BaseDataViewHolder. The same view is passed as both
 * constructor arguments, since it is also the DataSetter that receives bound data. itemCount goes
 * to ViewWidthRenderer unchanged and defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V2ImageTextSnippetType41Renderer(itemCount: Int = 1): ViewWidthRenderer<V2ImageTextSnippetDataType41>(V2ImageTextSnippetDataType41::class.java, itemCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType41> {
        val context = parent.context
        val vh = V2ImageTextSnippetView41(context)
        return BaseDataViewHolder<V2ImageTextSnippetDataType41>(vh, vh)
    }
}
