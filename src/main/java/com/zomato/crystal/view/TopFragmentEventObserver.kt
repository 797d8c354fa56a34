/*
 * Routes LiveData emissions to CrystalTopFragmentV2, with the constructor's kind choosing how each
 * value is read. Each instance must therefore be registered on a stream with the matching kind.
 * Kind 0 expects EventMessage payloads that either mark an offer snippet claimed, forward timeline
 * updates to the view model, or click the first unclaimed offer. Kind 1 plays a zoom-out animation
 * on the map view. Any other kind passes a colour-pair-and-context Triple to updateDeliveryBg.
 */
package com.zomato.crystal.view

import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.RefreshCrystalExplorerData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData

internal class TopFragmentEventObserver(private val fragment: CrystalTopFragmentV2, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for null or any non-EventMessage value. Payload types not
                // matched below are ignored.
                val eventMessage = value as EventMessage
                when (val data = eventMessage.data) {
                    is RefreshCrystalExplorerData -> {
                        if (fragment.offerSnippetViews != null) {
                            for (view in fragment.offerSnippetViews!!) {
                                // Only the first view whose snippet id equals the refreshed id is
                                // marked claimed and rebound; a view with a null id never matches.
                                if (view.getSnippetId() != null && view.getSnippetId() == data.id) {
                                    view.snippetData?.isClaimed =
                                        true
                                    view.setData(view.snippetData)
                                    break
                                }
                            }
                        }
                    }
                    is UpdateExplorerTimelineStatesActionData -> {
                        fragment.crystalViewModel?.updateExplorerTimeline(data)
                    }
                    is CrystalOfferSnippetData -> {
                        if (fragment.offerSnippetViews != null) {
                            for (view in fragment.offerSnippetViews!!) {
                                // Stops at the first view whose data is explicitly unclaimed.
                                // Views with null snippetData or a null isClaimed are skipped.
                                if (view.snippetData?.isClaimed == false) {
                                    view.callOnClick()
                                    break
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // The emitted value is ignored here. When mapShown is set, the emission only
                // clears the flag and no animation plays. Otherwise the map starts at double scale
                // and shrinks to 1.0 over 1000 ms with a decelerating curve.
                if (fragment.mapShown) {
                    fragment.mapShown = false
                } else {
                    fragment.mapView?.scaleX = 2f
                    fragment.mapView?.scaleY = 2f
                    fragment.mapView?.apply {
                        animate().setDuration(1000).scaleX(1.0f).scaleY(1.0f)
                            .setInterpolator(DecelerateInterpolator(2.0f)).start()
                    }
                }
            }
            else -> {
                // The value must be a Triple; its element types are not checked at this cast.
                val event = value as Triple<ColorData, ColorData, Context>
                fragment.updateDeliveryBg(event)
            }
        }
    }

}
