/*
 * Builds a TabSnippetView for each holder that shows TabSnippetData. The view is passed as both
 * arguments of BaseDataViewHolder, because it is the item view and also implements
 * DataSetter<TabSnippetData>.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * width defaults to 1 and goes to ViewWidthRenderer unchanged.
 */
class TabSnippetRenderer(
    private val listener: TabSnippetView.OnTabSelectedListener?,
    width: Int = 1
) : ViewWidthRenderer<TabSnippetData>(TabSnippetData::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TabSnippetData> {
        // Every view created here shares the same listener instance.
        val view = TabSnippetView(parent.context, listener = listener)
        return BaseDataViewHolder(view, view)
    }
}
