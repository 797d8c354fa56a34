/*
 * One observer class serves three LiveData streams for CrystalTopFragmentV2's map view, and kind
 * selects the stream. Kind 0 passes a map-data and integer-list pair to setMapData, and 1 sets the
 * marker overlay hidden flag. Any other kind shows the map only for true, so null or false hides
 * it.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.crystal.data.MapData

class TopFragmentObserver(private val fragment: CrystalTopFragmentV2, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                @Suppress("Unchecked_Cast")
                (t as Pair<MapData?, ArrayList<Int>>?).let { data ->
                    fragment.mapView?.setMapData(data)
                }
            }
            // A null value throws at the !! assertion, so this stream must only emit true or
            // false.
            1 -> {
                (t as Boolean?).let { toHide ->
                    fragment.mapView?.isMarkerOverlayHidden = toHide!!
                }
            }
            else -> {
                (t as Boolean?).let { toShow ->
                    fragment.mapView?.visibility = if (toShow == true) View.VISIBLE else View.GONE
                }
            }

        }
    }
}
