/*
 * Keeps all of HorizontalListViewHolder's behaviour but supplies a VisibleItemsAdapter as the
 * inner adapter through createAdapter. The renderer list that the holder receives is handed to
 * that adapter.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontallist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.VisibleItemsAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

class CalvizoHorizontalListViewHolder(
    itemView: View,
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    viewRendererListener: ViewRendererListener<HorizontalListData>?
) : HorizontalListViewHolder(itemView, list, viewRendererListener) {

    /**
     * The list here is passed straight to VisibleItemsAdapter, so the inner adapter renders with
     * the same renderers that the row renderer supplied.
     */
    override fun createAdapter(list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>): UniversalAdapter =
        VisibleItemsAdapter(list)
}
