/*
 * Sets up a notify-me row: it finds the title, subtitle, button and header views, and builds a
 * sideways-scrolling list of snippets inside the row. The nested list gets its own
 * UniversalAdapter, a one-row horizontal grid layout and a grid spacing decoration. All of this is
 * done once in init, so binding code only has to give items to adapter.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration

class NotifyMeSnippetViewHolder(
    itemView: View,
    restaurantInteractionListener: RestaurantAdapterInteractionImpl
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * An alias of itemView, kept for code that binds the row.
     */
    val view: View = itemView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val notifyMeButton: ZButton
    val headerView: ZTextView
    val headerSubtitleView: ZTextView
    val snippetRecyclerView: RecyclerView
    val adapter: UniversalAdapter

    init {
        titleView = itemView.findViewById(R.id.title)
        subtitleView = itemView.findViewById(R.id.subtitle)
        notifyMeButton = itemView.findViewById(R.id.notifyMeButton)
        headerView = itemView.findViewById(R.id.snippetViewHeader)
        headerSubtitleView = itemView.findViewById(R.id.snippetViewHeaderSubtitle)
        snippetRecyclerView = itemView.findViewById(R.id.snippetRv)
        // A single renderer, so only items that SnippetItemViewRenderer handles can be shown.
        // Its one entry, SnippetItemViewRenderer, stands in NotifyMeSnippetViewHolderUnheldFamilies.kt.
        val renderersList = mutableListOf<ScalableViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>()
        adapter = UniversalAdapter(renderersList)
        // Turning off clip-to-padding lets items scroll into the padding area instead of being cut
        // off at the padding edge.
        snippetRecyclerView.setClipToPadding(false)
        snippetRecyclerView.layoutManager =
            GridLayoutManager(itemView.rootView.context, 1, GridLayoutManager.HORIZONTAL, false)
        snippetRecyclerView.adapter = adapter
        snippetRecyclerView.addItemDecoration(GridItemDecoration(snippetRecyclerView.context))
    }
}
