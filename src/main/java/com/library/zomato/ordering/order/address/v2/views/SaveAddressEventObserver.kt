/*
 * Routes LiveData values to a SaveAddressFragment, casting each value to the type that its
 * observerType expects. Type 0 hides the keyboard and opens location search with the config. Type
 * 1 shows the string as a toast. Any other type passes an Int to onStateChanged.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.KeyboardPaddingHelper

class SaveAddressEventObserver(
    private val fragment: SaveAddressFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // One observer class serves several LiveData streams, picked by observerType.
        when (observerType) {
            0 -> {
                val config = value as LocationSearchActivityStarterConfig?
                KeyboardPaddingHelper.hideKeyboardForActivity(fragment.getActivity())
                fragment.communicator.openLocationSearch(config!!)
            }
            1 -> {
                val toast = value as String?
                if (toast != null && fragment.isAdded) {
                    KeyboardPaddingHelper.hideKeyboardForActivity(fragment.getActivity())
                    Toast.makeText(fragment.context, toast, 0).show()
                }
            }
            else -> {
                val state = value as Int?
                fragment.onStateChanged(state!!)
            }
        }
    }
}
