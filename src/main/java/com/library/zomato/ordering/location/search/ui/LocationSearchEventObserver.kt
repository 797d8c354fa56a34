/*
 * Routes one LiveData stream to the location search fragment. The branch is fixed by the integer
 * passed at construction: 0 detects the current location, 1 shares an address text, 2 opens the
 * confirm-location screen, and any other value hands the payload to the search view model as pin
 * location info. The payload arrives untyped and each branch casts it, so each instance must
 * observe a stream whose type matches its integer.
 */
package com.library.zomato.ordering.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.SharedPrefs

class LocationSearchEventObserver(private val fragment: LocationSearchFragment,
                                  private val observerType: Int) : Observer<Any?> {

    companion object {
        private const val DETECT_LOCATION = 0
        private const val SHARE_ADDRESS = 1
        private const val CONFIRM_LOCATION = 2
    }

    override fun onChanged(data: Any?) {
        when (observerType) {
            DETECT_LOCATION -> {
                // The view model asks for a location detection; a tap by the user may also ask
                // for the precise-location permission.
                if (data is LocationSearchViewModel.LocationEvent.DetectCurrentLocation) {
                    KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    fragment.requestLocation(data.isTappedByUser)
                }
            }
            SHARE_ADDRESS -> {
                // A null payload passes this cast and still goes to shareText, while a payload
                // that is not a String throws ClassCastException.
                val shareText = data as String?
                val activity = fragment.takeIf { it.isAdded }?.activity
                // Sharing runs only while the fragment is attached and its activity is neither
                // finishing nor destroyed; otherwise the event is dropped.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    SharedPrefs.putBoolean("address_sharing_info_enabled", false)
                    OrderUtils.shareText(fragment.requireContext(), shareText)
                }
            }
            CONFIRM_LOCATION -> {
                val model = data as ConfirmLocationFragment.InitModel?
                if (fragment.isAdded && model != null) {
                    LocationController.getInstance().unregisterObserver(fragment)
                    fragment.callbacksRef?.get()?.openConfirmLocation(model)
                }
            }
            else -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setPinLocationInfo(data as PinLocationInfo?)
        }
    }
}
