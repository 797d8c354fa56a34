/*
 * Shows a search bar that cannot be typed into in place. Tapping the bar or anywhere on the row
 * calls onSearchBarClicked, so the listener decides what a tap does.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarViewHolder(val listener: SearchBarListener, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val searchBar = itemView.findViewById<VSearchBar>(R.id.search_bar)

    init {
        searchBar?.setDisabledWithClickListener { listener.onSearchBarClicked() }
        itemView.setOnClickListener { listener.onSearchBarClicked() }
    }

    interface SearchBarListener {
        fun onSearchBarClicked()
    }
}
