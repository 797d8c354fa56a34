/*
 * Copies the search field's text into the owning SearchBarViewModel's item and raises data-binding
 * property changes on that owner.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val owner: SearchBarViewModel) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    // Numbers passed to notifyPropertyChanged are data-binding property ids
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        owner.searchItem?.label = s.toString()
        // count is 0 when the edit only removed characters, as with a backspace or clearing the
        // field, and this branch also drops the highlight.
        if (count == 0) {
            owner.notifyPropertyChanged(257)
            owner.searchItem?.let {
                if (it.highlighted) {
                    it.highlighted = false
                    owner.notifyPropertyChanged(173)
                }
            }
        } else if (before == 0 && count >= 1) {
            owner.notifyPropertyChanged(131)
            owner.notifyPropertyChanged(257)
        }
    }

}
