/*
 * Click handler chosen by mode: 0 runs the view model's back handling and then asks the search
 * view model to dismiss, while any other mode submits the search bar's current text again as the
 * query.
 */
package com.library.zomato.ordering.location.search.ui

import android.view.View

class SearchClickListener(private val fragment: LocationSearchFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                fragment.viewModelRef?.get()?.onBackPressed()
                fragment.callbacksRef?.get()?.getSearchViewModel()?.triggerDismiss()
            }
            else -> fragment.viewModelRef?.get()?.setSearchQuery(fragment.binding.searchBar.getText().toString())
        }
    }
}
