package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * The unchecked cast means a non-Playable item throws ClassCastException only when the filter
 * reads it. The result is a new list, and a fraction of exactly 0.65 is left out.
 */
object VisibilityFilters {
    // Keeps only the players whose view is more than 65% visible in the container.
    val visibleFilter: Selector = object : Selector {
        override fun select(
            container: Container,
            items: kotlin.collections.List<Playable>,
        ): kotlin.collections.Collection<Playable> {
            @Suppress("UNCHECKED_CAST")
            return (items as kotlin.collections.ArrayList<Playable>).filter {
                com.zomato.ui.atomiclib.utils.video.toro.Preconditions.visibleAreaRatio(container, it.playerView) > 0.65
            }
        }
    }
}
