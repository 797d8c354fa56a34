/*
 * Contract for the auto-suggestion screen. It covers the tab snippet, search bar, tab listeners,
 * blank-state parsing from a JSON string, tab and blank-state visibility, and setting search text.
 */
package com.library.zomato.ordering.searchv14.view

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

interface AutoSuggestionView {

    fun setTabSnippet(tabSnippetDTO: BaseTabSnippet?)
    fun getSearchBar(): VSearchBar?
    fun addTabsListener(listener: AutoSuggestionTabsListener?)

    fun fetchBlankState(blankStateScreenDataJsonString: String?): SearchBlankStateAPIResponse?

    fun setTabsVisible(isVisible: Boolean)
    fun setBlankState(isBlankState: Boolean)
    fun setSearchText(text: String?)
    fun isAutoCompleteEnabled(): Boolean
}
