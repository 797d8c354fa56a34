/*
 * Routes a user's contact with a search bar to one callback. Focus changes, plain clicks and
 * clicks through the disabled-state path all run it, while query, text-change, empty, cancel and
 * mic events do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.zomato.ui.atomiclib.molecules.VSearchBar

object SearchBarBinder {
    @JvmStatic
    fun bindListeners(searchBar: VSearchBar, listener: () -> Unit) {
        searchBar.setOnTextChangeListener(object : VSearchBar.VSearchBarListener {
            override fun onSearchQuery(query: String) {}

            override fun onFocusChanged() {
                listener()
            }

            override fun onTextBeforeChange(text: String?) {}

            override fun onEmptyQuery(clearedText: String) {}

            override fun onSearchCancelled() {}

            override fun onMicClicked() {}

        })
        searchBar.setOnClickListener(SearchClickListener(listener))
        // The disabled-state path gets its own listener object, but it wraps the same callback as
        // the plain click listener above.
        searchBar.setDisabledWithClickListener(DisabledClickListener(listener))
    }
}
