/*
 * Holds only a nested enum that names two swipe directions, up and down.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

class PullEdgeEffectFactory {
    enum class SwipeDirection {
        UP, DOWN;
    }
}
