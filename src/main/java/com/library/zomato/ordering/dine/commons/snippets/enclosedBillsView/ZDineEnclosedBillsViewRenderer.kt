/*
 * Lets a RecyclerView show ZDineEnclosedBillsData items. Each holder wraps a new
 * ZDineEnclosedBillsView that gets the renderer's interaction. The view is given full width and
 * wrap-content height.
 */
package com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsView.ZDineEnclosedBillsInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDineEnclosedBillsViewRenderer(
    val interaction: ZDineEnclosedBillsInteraction? = null
) : ViewWidthRenderer<ZDineEnclosedBillsData>(ZDineEnclosedBillsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineEnclosedBillsData> {
        val view = ZDineEnclosedBillsView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed twice: once as the holder's view and once as the DataSetter that
        // receives each bound item.
        return BaseDataViewHolder(view, view)
    }
}
