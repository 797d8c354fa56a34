/*
 * Routes LiveData values to a SaveAddressFragment by observerType, ignoring nulls. Type 0 sets the
 * title. Type 1 opens location search with the config. Any other type passes an Int to
 * onStateChanged.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

class SaveAddressTitleObserver(
    private val fragment: SaveAddressFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // One observer class serves several LiveData streams, picked by observerType.
        when (observerType) {
            0 -> {
                val title = value as String?
                if (!TextUtils.isEmpty(title)) {
                    fragment.binding.maplessToolbarText.text = title
                    fragment.title.text = title
                    fragment.headerSeparator.visibility = View.GONE
                }
            }
            1 -> {
                val config = value as LocationSearchActivityStarterConfig?
                if (config != null) {
                    fragment.communicator.openLocationSearch(config)
                }
            }
            else -> {
                val number = value as Int?
                if (number != null) {
                    fragment.onStateChanged(number)
                }
            }
        }
    }
}
