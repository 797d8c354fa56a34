/*
 * LiveData observer whose id selects one of three reactions inside the given LocationMapFragment.
 * Id 0 hides the pin and its message, and id 1 handles a ButtonData for the my-location button.
 * Any other id resizes the POI title, depending on whether a String is present. The value is cast
 * to the type that id expects, so pairing an id with LiveData of another type throws a
 * ClassCastException.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

class LocationMapObserver(val fragment: LocationMapFragment, val id: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (id) {
            0 -> {
                fragment.binding.pinMapPin.visibility = View.GONE
                fragment.binding.pinMessageLayout.visibility = View.GONE
            }
            1 -> {
                // The button data is stored on the fragment only in the address-before-map flow;
                // in any other flow the value is ignored. A null value there hides the my-location
                // button, and a non-null one asks the fragment to update it.
                val data = any as ButtonData?
                    if (fragment.isAddressBeforeMapFlow) {
                        fragment.bottomButtonData = data
                        if (data != null) {
                            fragment.updateMyLocationButton()
                        } else {
                            fragment.binding.myLocationV2.visibility = View.GONE
                        }
                    }
            }
            else -> {
                val text = any as String?
                val hasText = text != null
                // The 100 ms AutoTransition begins on the POI container before the layout params
                // change, so the resize is animated. If poiLayoutV2 is not a ViewGroup, the size
                // still changes, only without animation.
                val transition: androidx.transition.Transition = androidx.transition.AutoTransition()
                transition.setDuration(100L)
                (fragment.binding.poiLayoutV2 as? ViewGroup)?.let {
                    androidx.transition.TransitionManager.beginDelayedTransition(it, transition)
                }
                // Shrink the POI title to zero width while no text is shown
                if (hasText) {
                    fragment.binding.poiTitlePinV2.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    fragment.binding.poiTitlePinV2.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_11)
                    )
                }
            }
        }
    }
}
