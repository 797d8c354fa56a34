/*
 * Forwards autocomplete data to the parent tabs fragment, doing nothing when the parent is not an
 * AutoSuggestionTabsFragment.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment

internal class AutoCompleteResultHandler(private val fragment: AutoSuggestionV14Fragment) : Function1<SearchAutoCompleteData?, Unit> {
    override fun invoke(data: SearchAutoCompleteData?) {
        val tabsFragment = fragment.parentFragment as? AutoSuggestionTabsFragment
        // Set before applyAutoComplete runs: true for any non-null data, false for null.
        tabsFragment?.resultsRequested = data != null
        tabsFragment?.applyAutoComplete(data)
    }
}
