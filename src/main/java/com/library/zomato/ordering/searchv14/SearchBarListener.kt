package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.molecules.VSearchBar

interface SearchBarListener {
    /**
     * Receives the submitted and previous queries along with the bar, session ID and page tag.
     */
    fun onSearchSubmitted(query: String?, lastQuery: String?, searchBar: VSearchBar?, sessionID: String?, pageTag: String?)
}
