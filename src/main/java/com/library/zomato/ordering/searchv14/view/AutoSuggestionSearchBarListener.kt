/*
 * Turns search bar callbacks into fragment state changes and autocomplete requests. When a query
 * qualifies and KEY_ENABLE_AUTO_COMPLETE is true, it sets loadingFlag and starts a new fetch;
 * otherwise it clears suggestions. The editor action listener reads loadingFlag and
 * resultsRequested when the user submits.
 */
package com.library.zomato.ordering.searchv14.view

import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class AutoSuggestionSearchBarListener(
    private val fragment: AutoSuggestionTabsFragment,
    private val iconData: IconData?
) : VSearchBar.VSearchBarListener {
    override fun onSearchQuery(searchText: String) {
        searchText?.length?.let {
            // A query qualifies when it is longer than one character or contains a symbol. For
            // example, "a" goes to the else branch and clears, while "ab" passes.
            if (it > 1 || OrderUtils.containsSymbol(searchText)) {
                when {
                    fragment.arguments?.getBoolean("KEY_ENABLE_AUTO_COMPLETE", false) == true -> {
                        // A query longer than configurableLimit clears suggestions instead of
                        // fetching.
                        if (searchText.length <= fragment.configurableLimit) {
                            fragment.loadingFlag = true
                            fragment.viewModel?.let { viewModel ->
                                val searchParams =
                                    fragment.fragmentListeners.firstNotNullOfOrNull { it.getSearchParams() }
                                // searchParams is null when no listener supplies any.
                                viewModel.repository.cancelAutoComplete()
                                // Only query for text longer than one character or containing a symbol
                                if (searchText.isNotEmpty() && (searchText.length > 1 || OrderUtils.containsSymbol(searchText))) {
                                    @Suppress("UNCHECKED_CAST")
                                    viewModel.repository.fetchAutoComplete(
                                        searchText,
                                        searchParams as? Map<String, Any>,
                                        viewModel.autoCompleteCallback,
                                        viewModel.getBlankStateApi("autosuggestion_api"),
                                    )
                                }
                            }
                        } else {
                            fragment.loadingFlag = false
                            fragment.clearAutoComplete()
                        }
                    }
                    else -> {
                        fragment.loadingFlag = false
                        fragment.clearAutoComplete()
                    }
                }

                // Listeners are notified after the branch above, so they see the updated
                // loadingFlag, including false after a clear.
                fragment.fragmentListeners.forEach {
                    it.onAutoCompleteStateChanged(fragment.loadingFlag, searchText)
                }
            } else {
                fragment.clearAutoComplete()
                fragment.loadingFlag = false
                fragment.resultsRequested = false
            }
        }
    }

    /**
     * Listeners hear about the cleared text before both flags are reset.
     */
    override fun onEmptyQuery(clearedText: String) {
        fragment.clearAutoComplete()
        fragment.fragmentListeners.forEach {
            it.onTextCleared(clearedText)
        }
        fragment.resultsRequested = false
        fragment.loadingFlag = false
    }

    override fun onSearchCancelled() {
        // Clear autocomplete results that no longer match the current text
        fragment.searchBar?.getText()?.let { currentText ->
            fragment.autoCompleteData?.searchText?.text?.let { searchText ->
                if ((fragment.arguments?.getBoolean("KEY_ENABLE_AUTO_COMPLETE", false) == true || fragment.resultsRequested == true) && !searchText.startsWith(currentText, false))
                    fragment.clearAutoComplete()
            }
        }

        val searchText = fragment.searchBar?.getText()
        fragment.fragmentListeners.forEach {
            it.onTextChanged(searchText)
        }
    }

    override fun onMicClicked() {
        // no implementation required
    }

    override fun onFocusChanged() {
        // Without a click action on the icon, fall back to a back press
        if (!iconData?.clickAction?.actionType.isNullOrEmpty()) return
        fragment.activity?.onBackPressed()
    }

    /**
     * Null or empty text does nothing; only text whose first character is uppercase clears
     * suggestions.
     */
    override fun onTextBeforeChange(string: String?) {
        val firstChar: Char? = string?.firstOrNull()
        if (firstChar?.isUpperCase() == true) {
            fragment.clearAutoComplete()
        }
    }
}
