/*
 * Hosts a row with a search icon and a horizontal filter list. The constructor builds a
 * UniversalAdapter from the given renderers and attaches it to the list along with a horizontal
 * LinearLayoutManager and a FilterItemDecoration. The decoration reads this holder's
 * filterSearchData, so that field must describe the filters in the adapter for the last filter to
 * get its end spacing. A tap on the search icon container goes to the listener as
 * onSearchBarClicked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class SearchFilterViewHolder(itemView: View,
                             filterRendererList: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
                             val listener: SearchFilterListener? = null) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * FilterItemDecoration reads this on each layout pass, so update it whenever the adapter's
     * filters change.
     */
    var filterSearchData: DishFilterSearchData? = null
    val searchIcon = itemView.findViewById<ZIconFontTextView>(R.id.search_icon)
    val searchText = itemView.findViewById<ZTextView>(R.id.search_text)
    val searchIconContainer = itemView.findViewById<LinearLayout>(R.id.search_icon_container)
    val pureVegContainer = itemView.findViewById<LinearLayout>(R.id.pure_veg_container)
    val stickyRecyclerView = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.sticky_recycler_view)
    val filtersContainer = itemView.findViewById<LinearLayout>(R.id.filters)
    val adapter = UniversalAdapter(filterRendererList)
    val menuText = itemView.findViewById<ZTextView>(R.id.menu)
    /**
     * The item view must be a ConstraintLayout, or construction throws a ClassCastException.
     */
    val rootLayout = itemView as ConstraintLayout
    val spanCount = 2

    init {

        stickyRecyclerView.addItemDecoration(
            FilterItemDecoration(
            this
        )
        )
        stickyRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        stickyRecyclerView.adapter = adapter

        searchIconContainer.setOnClickListener {
            listener?.onSearchBarClicked()
        }
    }

    /**
     * Extends SearchBarViewHolder.SearchBarListener, so one listener can serve both holders. With
     * a null listener, the search tap does nothing.
     */
    interface SearchFilterListener: SearchBarViewHolder.SearchBarListener
}
