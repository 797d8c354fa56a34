/*
 * Observes a LiveData for the location search activity and acts on its mode. Mode 0 treats each
 * value as the chosen ZomatoLocation, returns it as the activity result, saves it and closes the
 * screen. Any other mode ignores the value and turns the mapless view on.
 */
package com.library.zomato.ordering.location.search.ui

import androidx.lifecycle.Observer
import android.app.Activity
import android.content.Intent
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.KeyboardPaddingHelper

class LocationResultObserver(
    val activity: LocationSearchActivity,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when(mode) {
            0 -> {
                // The non-null cast throws on null or on a value that is not a ZomatoLocation.
                val zomatoLocation = any as ZomatoLocation
                KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                val zomatoLocationIntent = Intent()
                zomatoLocationIntent.putExtra("extra_zomato_location", zomatoLocation)
                // The result has to be set before finish() for the calling activity to receive it.
                activity.setResult(Activity.RESULT_OK, zomatoLocationIntent)

                LocationSearchActivity.saveSelectedLocation(zomatoLocation)
                activity.finish()
            }
            else -> {
                activity.onMaplessToggle(true)
            }
        }
    }
}
