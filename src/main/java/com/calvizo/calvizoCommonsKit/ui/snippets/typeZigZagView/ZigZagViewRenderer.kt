/*
 * Registers ZigZagData with the list renderer so that each such item gets a new ZigZagSnippetView;
 * spanCount defaults to 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZigZagViewRenderer(
    spanCount: Int = 1
) : ViewWidthRenderer<ZigZagData>(ZigZagData::class.java, spanCount) {
    /**
     * The snippet view is both the item view and the DataSetter that receives the bound data.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZigZagData> {
        val zigZagSnippetView = ZigZagSnippetView(parent.context)
        return BaseDataViewHolder(zigZagSnippetView, zigZagSnippetView)
    }
}
