/*
 * Keeps the status-card restaurant suggestions for one recycler row and optional callbacks for its
 * view. setItem casts the item, accepting null, and calls notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.StatusCardResSuggestions
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class StatusCardSuggestionsViewModel(val callbacks: DeprecatedInteractions?) : RecyclerItemViewModel<Any?>() {

    var suggestions: StatusCardResSuggestions? = null

    override fun setItem(data: Any?) {
        suggestions = data as StatusCardResSuggestions?
        notifyChange()
    }
}
