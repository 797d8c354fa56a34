/*
 * Builds a TotalSavingsView for each new view holder of TotalSavingsData items and passes
 * widthRatio, default 1, to ViewWidthRenderer; the view is passed twice, as the item view and as
 * the DataSetter.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TotalSavingsRenderer(
    widthRatio: Int = 1
) : ViewWidthRenderer<TotalSavingsData>(TotalSavingsData::class.java, widthRatio) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TotalSavingsData> {
        val viewGroup = TotalSavingsView(parent.context)
        return BaseDataViewHolder(viewGroup, viewGroup)
    }

}
