/*
 * Shows or hides the radar snippet over the offers map. Mode 0 makes the overlay visible and
 * projects the marker's coordinates to a screen point. If a point is found, it hides the
 * directions button, logs an impression event and adds a CrystalSnippetView centred on the marker.
 * It then posts three steps to fragment.handler: the overlay fade, this task again in mode 1, and
 * a shrink to half size. Any other mode deactivates and hides the snippet, resets the map view and
 * restores the directions button. It then schedules the offer re-expansion and clears
 * isOfferExpanded.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.utils.disableParentClipping
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Standalone Runnable that manages radar marker visibility and snippet display
 * for the CrystalTopFragmentV2 offer map view.
 */
class RadarMarkerTask(
    private val fragment: CrystalTopFragmentV2,
    private val offersData: CrystalOffersData,
    private val mode: Int // 0 = show, otherwise hide
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Visibility
                fragment.offersOverlay?.isVisible = true

                // Clip to padding/parents
                fragment.offersOverlay?.clipToPadding = false
                // offersOverlay is required to be non-null at this point.
                disableParentClipping(fragment.offersOverlay!!)

                // With no marker data or no map view the point is null, so only the overlay is
                // shown and nothing is scheduled.
                val point = offersData.markerData?.let { fragment.mapView?.toScreenPoint(it) }

                if (point != null) {
                    fragment.mapView?.setDirectionButtonVisibility(false)

                    // Missing view-model values are sent as empty strings through orEmpty.
                    val pageId = fragment.crystalViewModel?.getPageId().orEmpty()
                    val resId = fragment.crystalViewModel?.getResId().orEmpty()
                    val mapTitle = fragment.crystalViewModel?.getMapTitle().orEmpty()

                    TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                        OrderTrackingSDK.orderTracking,
                        "O2CrystalRadarImpressionEvent",
                        pageId,
                        resId,
                        mapTitle
                    )

                    // The snippet side is 90% of the view model's marker value, so 300 gives a
                    // 270-pixel square. When the value is null, the size_270 dimension is used, or
                    // 0 without a context.
                    val radiusPx = fragment.crystalViewModel?.getMapMarkerLiveData()?.value?.let { it * 0.9 }

                    fragment.crystalSnippetHelper = CrystalSnippetView(fragment.requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            radiusPx?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_270, it) } ?: 0,
                            radiusPx?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_270, it) } ?: 0
                        )
                    }
                    // Subtracting half the side centres the snippet on the marker. With side 270
                    // and point x 500, x becomes 365.
                    fragment.crystalSnippetHelper?.x = point.x.toFloat() - (radiusPx?.div(2)?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_135, it) } ?: 0) // Center on marker
                    // When radiusPx is set, dimen_16 is also subtracted to lift the snippet above
                    // the marker. The size_135 fallback has no such offset.
                    fragment.crystalSnippetHelper?.y = point.y.toFloat() - (radiusPx?.div(2)?.toInt()?.plus(fragment.context?.let { getDimenPixels(R.dimen.dimen_16, it) } ?: 0) ?: fragment.context?.let { getDimenPixels(R.dimen.size_135, it) } ?: 0) // Offset above marker

                    fragment.offersOverlay?.addView(fragment.crystalSnippetHelper)

                    fragment.crystalSnippetHelper?.let {
                        // The snippet is activated and redrawn only if it was not already active.
                        if (!it.isActive) {
                            it.isActive = true
                            it.invalidate()
                        }
                    }

                    // The overlay fade runs initialDelayMs earlier than the longDelayMs base used by
                    // the later steps.
                    fragment.handler.postDelayed(
                        {
                            // The overlay fades over 450 ms and is then hidden, with its alpha
                            // left at 0.
                            fragment.offersOverlay?.animate()
                                ?.alpha(0f)
                                ?.setDuration(450)
                                ?.setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        fragment.offersOverlay?.isVisible = false
                                        fragment.offersOverlay?.alpha = 0f
                                    }
                                })
                                ?.start()
                        },
                        fragment.longDelayMs - fragment.initialDelayMs
                    )

                    // The hide pass reuses the same offers data in mode 1 and runs 1.2 transitions
                    // after longDelayMs, after the fade has begun.
                    fragment.handler.postDelayed(
                        RadarMarkerTask(fragment, offersData, 1),
                        fragment.longDelayMs + (fragment.slideDurationMs * 1.2).toLong()
                    )

                    // At longDelayMs plus 4.2 transitions, the snippet animates to half its side
                    // with halved offsets, using the same fallbacks. Side 270 becomes 135, and x
                    // becomes 500 - 67 = 433.
                    fragment.handler.postDelayed(
                        {
                            fragment.animateViewSize(
                                targetWidth = (radiusPx?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_270, it) } ?: 0) / 2,
                                targetHeight = (radiusPx?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_270, it) } ?: 0) / 2,
                                targetX = point.x.toFloat() - ((radiusPx?.div(2)?.toInt() ?: fragment.context?.let { getDimenPixels(R.dimen.size_135, it) } ?: 0) / 2), // Center on marker
                                targetY = point.y.toFloat() - ((radiusPx?.div(2)?.toInt()?.plus(fragment.context?.let { getDimenPixels(R.dimen.dimen_16, it) } ?: 0) ?: fragment.context?.let { getDimenPixels(R.dimen.size_135, it) } ?: 0) / 2) // Offset above marker
                            )
                        },
                        fragment.longDelayMs + (fragment.slideDurationMs * 4.2).toLong()
                    )
                }
            }

            else -> {
                // Items are cleared and the fade reset only for an active snippet, but the snippet
                // is set to GONE either way.
                fragment.crystalSnippetHelper?.apply {
                    if (isActive) {
                        isActive = false
                        items.clear()
                        fadeAlpha = 0f
                    }
                }
                fragment.crystalSnippetHelper?.visibility = View.GONE

                fragment.crystalViewModel?.resetMapView()
                fragment.mapView?.setDirectionButtonVisibility(true)

                // The button id is taken from the first item of the first timeline entry's snippet
                // list, and only when that item is a V2ImageTextSnippetType79Data; otherwise it is
                // null. A ReloadTimelineTask is passed along with it.
                fragment.mapView?.let { mapView ->
                    val snippetData =
                        offersData.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData
                    val topCartData =
                        (snippetData as? SnippetItemListResponse<*>)?.itemList?.let { getItemAt(0, it) } as? V2ImageTextSnippetType79Data
                    mapView.setupDirectionsButton(topCartData?.id, ReloadTimelineTask(fragment), offersData.offerPillButton)
                }

                // The stored offer is re-expanded after cycleDurationMs.
                fragment.handler.postDelayed(TopFragmentDelayedTask(fragment, 1), fragment.cycleDurationMs)

                // The flag is cleared at once, before the scheduled expansion runs.
                fragment.isOfferExpanded = false
            }
        }
    }
}
