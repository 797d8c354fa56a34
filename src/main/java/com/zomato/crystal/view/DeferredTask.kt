/*
 * Runnable posted to run fragment work later, where kind picks both the fragment type and how
 * payload and extra are read. Kind 0 places a UniversalRvData item into
 * CrystalBottomSheetFragmentV2's adapter at the payload position. Any other kind adds an offer
 * snippet to CrystalTopFragmentV2 at the extra Point and then posts a RadarMarkerTask on the
 * fragment's handler. The casts throw if fragment, payload and extra don't match the kind.
 */
package com.zomato.crystal.view

import android.graphics.Point
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import java.io.Serializable

class DeferredTask(
    val fragment: BaseFragment,
    val payload: Serializable?,
    val extra: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val self = fragment as CrystalBottomSheetFragmentV2
                val position = payload as Int?
                val data = extra as UniversalRvData
                with(self) {
                    // setItem ignores a position of -1, so a null payload changes nothing.
                    adapter?.setItem(position ?: -1, data)
                }
            }
            else -> {
                val self = fragment as CrystalTopFragmentV2
                val offersData = payload as CrystalOffersData
                val targetPoint = extra as Point
                with(self) {
                    // Reads index 2 of offers, the third entry; a null item, or snippetData of
                    // another type, passes null on as the snippet data.
                    val offerSnippetData = getItemAt(
                        2,
                        offersData.offers
                    )?.snippetData as? CrystalOfferSnippetData
                    val zoom = offersData.config?.shimmerMaxCount
                    // For a screen width of 1080 this gives -486.
                    val verticalMidpoint = getScreenWidth() * -0.45f
                    val mapMarkerValue = crystalViewModel?.getMapMarkerLiveData()?.value
                    // Without a map marker value the offset is 0; a value of 100 gives -14.
                    val mapOffset = if (mapMarkerValue != null) {
                        mapMarkerValue * -0.14f
                    } else {
                        0f
                    }
                    addOfferSnippet(offerSnippetData, zoom, targetPoint, verticalMidpoint, mapOffset)
                    // Chains the next step as RadarMarkerTask kind 1, delayed by longDelayMs.
                    handler.postDelayed(
                        RadarMarkerTask(this, offersData, 1),
                        longDelayMs
                    )
                }
            }
        }
    }
}
