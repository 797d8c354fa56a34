/*
 * Callbacks the auto-suggestion fragment sends to its registered listeners as text is typed,
 * cleared, submitted or reset.
 */
package com.library.zomato.ordering.searchv14.view

interface AutoSuggestionTabsListener {
    fun onSearchSubmitted(searchText: String?)
    fun onAutoCompleteStateChanged(isEnabled: Boolean?, searchText: String?)
    fun onTextCleared(clearedText: String?)
    fun onSearchCancelled()
    fun onTextChanged(text: String?)
    fun getSearchParams(): Map<String, *>?
    fun onSearchReset()
}
