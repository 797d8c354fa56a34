/*
 * Turns navigation events from the search screen into UI actions, with mode choosing the kind of
 * value handled. Mode 0 hides the keyboard and shows a short toast, mode 1 either opens confirm
 * location through the callbacks or starts the new user location activity for a result, and any
 * other mode passes button data to the search view model.
 */
package com.library.zomato.ordering.location.search.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

class SearchNavigationObserver(private val fragment: LocationSearchFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                val message = value as String?
                if (message != null && fragment.isAdded) {
                    KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    val context = fragment.context
                    if (context != null) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                val event = value as LocationSearchViewModel.LocationSearchEvent?
                if (event != null) {
                    if (event is LocationSearchViewModel.LocationSearchEvent.StartConfirmLocationEvent) {
                        fragment.callbacksRef?.get()?.openConfirmLocation(event.initModel)
                    } else if (event is LocationSearchViewModel.LocationSearchEvent.StartNewUserLocationEvent) {
                        // The activity is used only while the fragment is attached and the
                        // activity is neither finishing nor destroyed, so nothing is started from
                        // a screen that is closing.
                        val activity = if (fragment.isAdded) fragment.activity else null
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // The analytics source is copied from the fragment config before
                            // launch, and a missing config or source leaves it unchanged.
                            val source = fragment.config?.source
                            if (source != null) {
                                LocationAnalytics.source = source.source
                            }
                            // Request code 2 identifies the new user location flow result
                            activity.startActivityForResult(NewUserLocationActivity.createIntent(activity, event.initConfig), 2)
                        }
                    }
                }
            }
            else -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setPrimaryButton(value as ButtonData?)
        }
    }
}
