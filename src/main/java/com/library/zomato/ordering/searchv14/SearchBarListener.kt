package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.molecules.VSearchBar

interface SearchBarListener {
    /**
     * Receives the submitted and previous queries along with the bar, session ID and page tag.
     */
    fun onSearchSubmitted(query: String?, lastQuery: String?, searchBar: VSearchBar?, sessionID: String?, pageTag: String?)

    /**
     * The home tabs' search bar tap (TabsFragment) asks the page to open its search under this
     * name, with the same five arguments in the same order.
     */
    fun openSearch(query: String?, lastQuery: String?, searchBar: VSearchBar?, sessionID: String?, pageTag: String?) =
        onSearchSubmitted(query, lastQuery, searchBar, sessionID, pageTag)
}
