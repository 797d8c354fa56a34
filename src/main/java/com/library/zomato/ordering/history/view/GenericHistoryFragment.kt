/*
 * SearchV14Fragment variant for order history. Once the base view is inflated, it hides the filter
 * and locations bars, adjusts spacing, enables text input with a restaurant-or-dish hint and marks
 * the carousel source as O2_HISTORY. While the view exists it listens for OrderHistoryEvent and
 * dismisses the keyboard on each one.
 */
package com.library.zomato.ordering.history.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.OrderHistoryEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

class GenericHistoryFragment : SearchV14Fragment() {

    companion object {}

    override fun onDestroyView() {
        // Each onViewInflated subscribes again, so unsubscribing here keeps one subscription per
        // view and stops dismissKeyboard running after the view is gone.
        EventBus.unsubscribe(OrderHistoryEvent, eventListener)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        filterView?.visibility = View.GONE
        numLocationsBar?.visibility = View.GONE

        val margin = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini).toInt()
        numLocationsBar?.setMarginsIfChanged(margin, margin, margin, 0)

        suggestionBar?.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)

        EventBus.subscribe(OrderHistoryEvent, eventListener)

        inputText?.isEnabled = true
        hintText = ResourceHelper.getString(R.string.start_typing_restaurant_dish)
        carouselSourceCode = AutoSuggestionPageSource.O2_HISTORY
    }

    /**
     * A single listener instance is created with the fragment, so subscribe and unsubscribe
     * receive the same object and the removal matches.
     */
    private val eventListener = EventObserver {
        dismissKeyboard()
    }
}
