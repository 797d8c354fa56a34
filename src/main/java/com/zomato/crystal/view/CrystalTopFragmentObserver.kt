/*
 * Reacts to top fragment streams by kind: kind 0 passes a delivery background triple to the
 * fragment, and other kinds than 1 reset map state on any event. Kind 1 switches the map between
 * two modes. Offers data stops observation, clears the map and starts a delayed dispatch. A null
 * value reveals the offer snippets one by one and then reattaches the drag listener.
 */
package com.zomato.crystal.view

import android.os.Handler
import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.domain.presenters.DispatchRunnable
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.zomato.commons.common.Event
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.ui.atomiclib.data.ColorData
import kotlin.jvm.internal.Ref

class CrystalTopFragmentObserver(val f: CrystalTopFragmentV2, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val deliveryBgDataTriple = it as Triple<Int, ColorData?, ColorData?>
                f.updateDeliveryBg(deliveryBgDataTriple)
            }

            1 -> {
                val offersData = it as CrystalOffersData?
                if (offersData != null) {
                    // An empty ObjectRef goes to the dispatched task as a holder it can fill.
                    val ref = Ref.ObjectRef<Any?>()
                    f.removeViewModelObservers()
                    f.mapView?.setDirectionButtonVisibility(false)
                    f.mapView?.clearMap()
                    // Handler() binds to the calling thread's looper, which is the main thread for
                    // LiveData observers, and runs the task after 2000 ms.
                    Handler().postDelayed(
                        DispatchRunnable(
                            f, 15, offersData, ref
                        ), 2000L
                    )
                } else {
                    // Snippets are revealed one after another, each delayed by shortDelayMs +
                    // index * fadeDurationMs. For example, with 250 and 650 the third snippet
                    // (index 2) starts at 1550 ms.
                    if (!f.offerSnippetViews.isNullOrEmpty()) {
                        // The marker overlay is un-hidden before the snippets start appearing.
                        f.mapView?.isMarkerOverlayHidden = false
                        f.offerSnippetViews?.forEachIndexed { index, view ->
                            // The last snippet also schedules the follow-up task
                            if (f.offerSnippetViews?.size == index + 1) {
                                f.handler.postDelayed(SwitchingRunnable(
                                    view, 11, TopFragmentDelayedTask(
                                        f, 0
                                    )
                                ),
                                    f.shortDelayMs + index * f.fadeDurationMs
                                )
                            } else {
                                f.handler.postDelayed(SwitchingRunnable(
                                    view, 11, null
                                ),
                                    f.shortDelayMs + index * f.fadeDurationMs
                                )
                            }
                        }
                    }
                    // The drag listener is attached on every null emission, even when there are no
                    // snippets to reveal.
                    f.mapView?.setMapDragListener(TopFragmentTouchListener(f))
                }
                Unit
            }

            else -> {
                // The event's content is never read, so any emission, null included, resets the
                // map state.
                it as Event<*>?
                f.mapView?.run {
                    this.mapFragment?.resetMapState()
                }
                Unit
            }
        }
    }
}
