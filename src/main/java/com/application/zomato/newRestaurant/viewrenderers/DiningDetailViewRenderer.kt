/*
 * Builds list rows for dining detail data by wrapping a DiningDetailsView in a BaseDataViewHolder.
 * The optional listener is handed to each new view when it is created, and width is passed
 * unchanged to the ViewWidthRenderer base.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.viewholders.DiningDetailsInteraction
import com.application.zomato.newRestaurant.viewholders.DiningDetailsView
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class DiningDetailViewRenderer(val listener: DiningDetailsInteraction? = null, width: Int = 1)
    : ViewWidthRenderer<ResDiningDetailRendererData>(
        ResDiningDetailRendererData::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ResDiningDetailRendererData> {
        val view = DiningDetailsView(parent.context, initialInteraction = listener)
        // The same view is passed as both arguments of BaseDataViewHolder.
        return BaseDataViewHolder(view, view)
    }
}
