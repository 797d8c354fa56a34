/*
 * Handles one kind of observed value for the search screen, with the constructor's mode picking
 * the branch: 0 shows the search bar or the separator, 1 sets the bar's loading state, and any
 * other mode passes a footer message to the search view model reached through the fragment's
 * callbacks.
 */
package com.library.zomato.ordering.location.search.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.helpers.KeyboardPaddingHelper

class SearchBarObserver(private val fragment: LocationSearchFragment, private val mode: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                val isVisible = value as Boolean?
                if (fragment.isAdded && isVisible != null) {
                    fragment.binding.searchBar.visibility = if (isVisible) View.VISIBLE else View.GONE
                    // The separator is shown only while the search bar is hidden
                    fragment.binding.separator.visibility = if (isVisible) View.GONE else View.VISIBLE
                    // Hiding the bar leaves nothing to type into, so the keyboard is closed along
                    // with it.
                    if (!isVisible) {
                        KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    }
                }
            }
            1 -> {
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    fragment.binding.searchBar.setLoading(isLoading)
                }
            }
            else -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setFooterMessage(value as MessageData?)
        }
    }
}
