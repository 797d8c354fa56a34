/*
 * Drives the map on the top fragment by kind. Kind 0 resets map state on any event, and any other
 * kind than 1 passes map data with its int list to the map view. Kind 1 expands the offers at most
 * once per flag reset: it ignores null, an already expanded state or a missing context, then
 * clears the map and posts a radar marker task after the hold delay.
 */
package com.zomato.crystal.view

import androidx.lifecycle.Observer
import com.zomato.commons.common.Event
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.MapData

class CrystalTopLiveDataObserver(val f: CrystalTopFragmentV2, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                run {
                    it as Event<*>?

                    f.mapView?.run {
                        this.mapFragment?.resetMapState()
                    }
                }
            }

            1 -> {
                run {
                    val _it = it as CrystalOffersData?
                    if (_it == null)
                        return@run
                    if (f.isOfferExpanded)
                        return@run
                    f.context ?: return@run


                    // The flag is set before the task is posted, so repeated emissions during the
                    // hold are dropped.
                    f.isOfferExpanded = true
                    f.removeViewModelObservers()
                    f.mapView?.clearMap()
                    f.handler.postDelayed(RadarMarkerTask(f, _it, 0), f.holdDurationMs)
                }
                Unit
            }

            else -> {
                run {
                    val _it = it as Pair<MapData?, ArrayList<Int>>?
                    f.mapView?.setMapData(_it)
                }
            }
        }
    }
}
