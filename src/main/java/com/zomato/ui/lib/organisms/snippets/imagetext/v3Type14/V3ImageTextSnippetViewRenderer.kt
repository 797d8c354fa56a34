/*
 * Lets a RecyclerView adapter show V3ImageTextSnippetDataType14 items. createViewHolder builds a
 * new V3ImageTextSnippetView for each holder. It passes that same view for both BaseDataViewHolder
 * arguments, because the view is both a View and a DataSetter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetViewRenderer : ViewWidthRenderer<V3ImageTextSnippetDataType14>(V3ImageTextSnippetDataType14::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType14> {
        val snippet: V3ImageTextSnippetView = V3ImageTextSnippetView(parent.context)
        return BaseDataViewHolder(snippet, snippet)
    }
}
