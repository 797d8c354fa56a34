/*
 * Renders a SearchBarData row. createViewHolder inflates the search bar layout and gives each
 * SearchBarViewHolder the renderer's shared listener. bindView copies the hint, margins and
 * resolved background colour onto the holder's searchBar.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.SearchBarData
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData

class SearchBarRenderer(val listener: SearchBarViewHolder.SearchBarListener) :
    ScalableViewRenderer<SearchBarData, SearchBarViewHolder>(SearchBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): SearchBarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_search_bar, parent, false)
        return SearchBarViewHolder(listener, view)
    }

    override fun bindView(item: SearchBarData, holder: SearchBarViewHolder?) {
        super.bindView(item, holder)
        // If the holder or its searchBar is null, nothing beyond super.bindView is applied.
        holder?.searchBar?.apply {
            setHint(item.hint)
            setMarginsFromData(this, item.marginLayoutConfigData)
            // The colour is resolved against the item view's context, and a null result is passed
            // on to applyBackgroundStyle unchanged.
            val bgColor = holder.itemView.context.resolveColorData(item.colorData)
            applyBackgroundStyle(bgColor)
        }
    }
}
