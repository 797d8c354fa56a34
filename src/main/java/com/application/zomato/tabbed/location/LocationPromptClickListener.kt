/*
 * Handles a tap on the home location prompt: it logs the click with 1 and the prompt type, then
 * branches on that type. GPS and permission types start the location helper's permission flow.
 * Every other type, including a null one mapped to "DEFAULT", opens location search. The tooltip
 * is dismissed in every case.
 */
package com.application.zomato.tabbed.location

import android.view.View
import com.library.zomato.ordering.location.LocationController.LocationHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.SharedPrefs

class LocationPromptClickListener(val fragment: ConsumerLocationFragment, val prompt: ZomatoLocation.LocationPrompt) : View.OnClickListener {

    override fun onClick(v: View?) {
        LocationAnalytics.trackHomeSetPreciseLocationClick(
            1,
            prompt.type
        )
        val promptType = prompt.type ?: "DEFAULT"
        when (promptType) {
            "ENABLE_GPS",
            "ALLOW_LOCATION_PERMISSION" -> {
                // Nothing runs when the fragment has no activity, but the tooltip is still
                // dismissed after the when.
                fragment.activity?.let { activity ->
                    LocationHelper.getInstance().handleLocationPermission(
                        activity,
                        false
                    )
                    fragment.tooltip?.dismiss()
                }
            }
            else -> {
                fragment.activity?.let { activity ->
                    val showAddAddressHome: Boolean = SharedPrefs.getBoolean(
                        "SHOW_ADD_ADDRESS_HOME", true
                    )
                    LocationHelper.getInstance()
                        .start(
                            activity,
                            LocationSearchActivityStarterConfig(
                                searchType = if (prompt.type == "SELECT_PRECISE_LOCATION")
                                    SearchType.PRECIZE else SearchType.DEFAULT,
                                showDetectCurrentLocation = showAddAddressHome,
                            )
                        )
                    fragment.tooltip?.dismiss()
                }
            }
        }
        fragment.tooltip?.dismiss()
    }


}
