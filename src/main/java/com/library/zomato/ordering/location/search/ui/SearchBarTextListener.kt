/*
 * Passes search bar text events to the fragment's view model: a submitted query goes through as
 * typed, a cleared field sets the query to an empty string, and all other events are ignored.
 */
package com.library.zomato.ordering.location.search.ui

import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarTextListener(private val fragment: LocationSearchFragment) : VSearchBar.VSearchBarListener {
    override fun onTextBeforeChange(query: String?) {}

    override fun onSearchQuery(query: String) {
        fragment.viewModelRef?.get()?.setSearchQuery(query)
    }

    override fun onSearchCancelled() {}

    override fun onEmptyQuery(clearedText: String) {
        fragment.viewModelRef?.get()?.setSearchQuery("")
    }

    override fun onFocusChanged() {}

    override fun onMicClicked() {}
}
