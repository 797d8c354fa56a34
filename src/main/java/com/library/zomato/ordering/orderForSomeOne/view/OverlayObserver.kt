/*
 * Applies overlay state to the fragment. With code 0 an emitted row is passed to the adapter's
 * updateItem. Otherwise a NitroOverlayData fills the parent overlay and decides whether the
 * overlay shows.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class OverlayObserver(private val fragment: OrderForSomeOneFragment, val code: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (code) {
            0 -> {
                val isVisible = value as UniversalRvData?
                isVisible?.let {
                    fragment.adapter?.updateItem(isVisible)
                }
            }
            else -> {
                val data = value as NitroOverlayData?
                data?.let {
                    fragment.parentOverlay.setItem(data)
                }
                // Only overlayType 1 shows the overlay. Any other type, or a null emission, hides
                // it with GONE; a null emission leaves the previously set item in place.
                val isVisible = data?.overlayType
                if (isVisible == 1)
                    fragment.parentOverlay.visibility = View.VISIBLE
                else
                    fragment.parentOverlay.visibility = View.GONE
            }
        }
    }
}
