/*
 * Routes the fragment's search bar callbacks. A submitted query sets the view model's searched
 * text, and an emptied query clears it. The mic callback logs an analytics event, then puts focus
 * and the keyboard on the search bar. A focus change triggers the activity's back handling.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import android.view.inputmethod.InputMethodManager
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarListener(val fragment : SearchListingFragment) :
    VSearchBar.VSearchBarListener {
    /**
     * The query is passed on as is, with the default search type.
     */
    override fun onSearchQuery(query: String) {
        fragment.viewModel.setSearchedText(query)
    }
    override fun onEmptyQuery(clearedText: String) {
        fragment.viewModel.clearText()
    }
    override fun onTextBeforeChange(s: String?) {}
    override fun onSearchCancelled() {}
    override fun onMicClicked() {
        val map = hashMapOf("event_name" to "Cross Button Clicked")
        // Analytics errors are caught and logged, so they cannot stop the focus and keyboard steps
        // below.
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        // Touch focus is enabled before requestFocus so the bar can take focus.
        fragment.binding.qdSearchBar.isFocusableInTouchMode = true
        fragment.binding.qdSearchBar.requestFocus()
        fragment.inputMethodManager?.showSoftInput(
            fragment.binding.qdSearchBar,
            InputMethodManager.SHOW_IMPLICIT
        )
        fragment.binding.qdSearchBar.setEditTextFocus(true)
    }

    override fun onFocusChanged() {
        fragment.activity?.onBackPressed()
    }
}
