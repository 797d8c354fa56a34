/*
 * Reacts to an observed event for the listing fragment. Depending on the eventType fixed at
 * construction, it either refetches the fragment's data through its view model or starts a new
 * GenericListingActivity built from the message's API call data and header.
 */
package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.HeaderData
import kotlin.Pair

class FragmentEventObserver(val listingFragment: GenericListingFragment, val eventType: Int) :
    Observer<Any?> {
    override fun onChanged(message: Any?) {
        // Type 0 reloads the listing; any other type opens a new listing for the given API call
        when (eventType) {
            0 -> listingFragment.viewModel?.fetchData()
            else -> {
                // The cast is unchecked, and a message that is not a Pair, including null, makes
                // it throw.
                val data = (message as Pair<ApiCallActionData?, HeaderData?>)
                // If the fragment is not attached to an activity, the event is dropped.
                val activity = listingFragment.activity ?: return
                GenericListingActivity.createIntent(
                    activity,
                    data.first?.url,
                    data.first?.postParams,
                    data.second,
                    data.first?.postBody,
                    null
                ).also {
                    activity.startActivity(it)
                }
            }
        }
    }
}
