/*
 * Hosts a nested vertical list inside one row. The adapter is built from the given renderers, and
 * an item decoration asks each item for its own spacing. Binders fill the list through the exposed
 * adapter.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionRecyclerViewHolder(
    view: View,
    rendererList: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : RecyclerView.ViewHolder(view) {

    val rootView: View = view
    val recyclerView: RecyclerView = view.findViewById(R.id.rv_edition_container)
    val adapter = UniversalAdapter(rendererList)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Keeps the inner list out of nested scrolling, so it does not scroll on its own inside
        // its scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                // Relies on adapter being initialised above this init block; items that are not
                // SpacingConfigurationHolder get null spacing from here.
                val item = adapter.getItemAt(position)
                return if (item is SpacingConfigurationHolder) {
                    item.spacingConfiguration
                } else null
            }
        }))
    }
}
