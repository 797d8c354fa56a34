package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.library.zomato.ordering.data.PureVegConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData

interface MenuListBuilder2 {

    val menuFilterChecker: MenuFilterChecker

    /**
     * Both update checks receive the RecyclerView payload, which may be null.
     */
    fun shouldUpdateItem(oldData: UniversalRvData, payload: Any?): Boolean

    fun isItemUnchanged(item: UniversalRvData, payload: Any?) : Boolean

    /**
     * extraFilterMap maps a key to a string and a set of values. The result pairs a string-to-int
     * map with a snippet list that may be null.
     */
    fun buildFilteredMenuMap(
        currentMenuMap: Map<String, ZMenuItem>,
        extraFilterMap: Map<String, Pair<String, Set<String>>>,
        state: MenuCartState,
        queryFilter: String,
    ): Pair<HashMap<String, Int>, List<UniversalRvData>>

    /** The menu search results for a typed query: the name the menu tab's search calls [buildFilteredMenuMap] by. */
    fun getSearchResult(
        currentMenuMap: Map<String, ZMenuItem>,
        extraFilterMap: Map<String, Pair<String, Set<String>>>,
        state: MenuCartState,
        queryFilter: String,
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> = buildFilteredMenuMap(currentMenuMap, extraFilterMap, state, queryFilter)

    fun getSearchBar(
        state: MenuCartState,
    ) : SearchBarData?

    fun getMenuHeader(state: MenuCartState): UniversalRvData?

    /** Build list of snippets that need to be displayed on the menu page for a particular tab **/
    fun getMenuSnippetsForTab(state: MenuCartState): ArrayList<UniversalRvData>

    fun diffItems(oldItemList: MenuRvInteractionImpl, newItemList: MenuRvInteractionImpl): ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>

    /** Filter the snippets according to the pure veg config **/
    fun applyPureVegFilter(snippetList: ArrayList<UniversalRvData>?, pureVegConfig: PureVegConfig?)
}
