/*
 * Wraps a grid RecyclerView in a view holder that owns a UniversalAdapter built from the given
 * renderers. Its grid layout manager looks up each item through that adapter. This lets span
 * decisions follow the current adapter contents, and the layout manager is attached before the
 * adapter.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * With the default spanCount of 1, the grid lays out as a single column.
 */
class GridRecyclerViewHolder(
    view: View,
    list: List<ScalableViewRenderer<UniversalRvData, in RecyclerView.ViewHolder>>,
    spanCount: Int = 1,
) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.rv_grid)
    /**
     * This is declared before the init block so it is already built when the lookup below is
     * created and when it is attached.
     */
    val adapter = UniversalAdapter(list)

    init {
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = view.context,
            spanCount = spanCount,
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                // Each lookup reads the adapter at call time, so items added later are seen
                // without rebuilding the layout manager.
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        )
        recyclerView.adapter = adapter
    }
}
