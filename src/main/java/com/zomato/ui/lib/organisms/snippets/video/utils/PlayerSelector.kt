/*
 * Holds three Selector rules that each return at most one Playable: the one whose player view
 * shows the largest visible area ratio in the container. They differ in which items may compete.
 * The first accepts any item, the second only hosts with autoplay set to 1, and the third also
 * hosts already marked as playing.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import com.zomato.ui.atomiclib.utils.video.toro.Selector
import java.util.Collections

class PlayerSelector {
    companion object {
        val maxAreaSelector = Selector { container, items ->
            if (items.isEmpty()) {
                Collections.emptyList()
            } else {
                var firstMax: Float = 0.0f
                // The candidate starts as the first item, so even when every ratio is 0 that first
                // item is returned.
                var candidate = items.first()
                items.forEach { item ->
                    val ratio: Float = Preconditions.visibleAreaRatio(container, item.playerView)
                    // The strict comparison keeps the earliest item on ties: ratios 0.4, 0.9, 0.9
                    // pick the second item.
                    if (ratio > firstMax) {
                        firstMax = ratio
                        candidate = item
                    }
                }
                Collections.singletonList(candidate)
            }
        }

        val autoplaySelector = Selector { container, items ->
            if (items.isEmpty()) {
                Collections.emptyList()
            } else {
                var firstMax: Float = 0.0f
                // Starts null, so if no item has a visible ratio above 0 with autoplay 1, the
                // result is empty.
                var candidate: Playable? = null
                items.forEach { item ->
                    val ratio: Float = Preconditions.visibleAreaRatio(container, item.playerView)
                    // Items that are not a ToroPlayerHost, or lack video data or config, fail the
                    // autoplay check and are skipped.
                    if (ratio > firstMax && (item as? ToroPlayerHost)?.currentVideoData?.snippetVideoConfig?.autoplay == 1) {
                        firstMax = ratio
                        candidate = item
                    }
                }
                candidate?.let { Collections.singletonList(it) } ?: Collections.emptyList()
            }
        }

        val playingSelector = Selector { container, items ->
            if (items.isEmpty()) {
                Collections.emptyList()
            } else {
                var firstMax: Float = 0.0f
                var candidate: Playable? = null
                items.forEach { item ->
                    val ratio: Float = Preconditions.visibleAreaRatio(container, item.playerView)
                    val videoData = (item as? ToroPlayerHost)?.currentVideoData
                    // Unlike autoplaySelector, an item already marked as playing also qualifies,
                    // even with autoplay off.
                    if (ratio > firstMax &&
                        (videoData?.snippetVideoConfig?.autoplay == 1 ||
                                videoData?.isPlaying == true)) {
                        firstMax = ratio
                        candidate = item
                    }
                }
                candidate?.let { Collections.singletonList(it) } ?: Collections.emptyList()
            }
        }
    }
}
