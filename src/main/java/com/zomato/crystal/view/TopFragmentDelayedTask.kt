/*
 * Runs delayed steps for the top fragment. Mode 0 fades out the directions button and the offers
 * overlay, then posts SwitchActionRunnable with code 17 after shortDelayMs. Any other mode
 * re-expands the offer snippet whose id is held in expandedSnippetId.
 */
package com.zomato.crystal.view

import com.library.zomato.jumbo2.SwitchActionRunnable
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

class TopFragmentDelayedTask(
    private val fragment: CrystalTopFragmentV2,
    private val mode: Int // 0 = fadeOut, otherwise expand
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The map view's directions button and the overlay are asserted non-null here, so
                // a missing one throws.
                ViewAnimations.FACTORY.fadeOut(fragment.mapView?.directionsButton!!, fragment.shortDelayMs, true)
                ViewAnimations.FACTORY.fadeOut(fragment.offersOverlay!!, 450L, true).start()

                fragment.handler.postDelayed(SwitchActionRunnable(fragment, 17),
                    fragment.shortDelayMs
                )
            }

            else -> {
                // Nothing happens without a stored id. With an id, it becomes
                // currentExpandedOfferId even when no snippet view matches it.
                fragment.expandedSnippetId?.let { expandedSnippetId ->
                    fragment.currentExpandedOfferId = expandedSnippetId
                    fragment.offerSnippetViews?.let { snippets ->
                        // Only the first snippet with the matching id is expanded
                        val snippet = snippets.firstOrNull {
                            // The id comparison is case-sensitive.
                            it.getSnippetId().equals(expandedSnippetId, ignoreCase = false)
                        }
                        snippet?.toggleExpandedState(expandedSnippetId, true)
                    }
                }
            }
        }
    }
}
