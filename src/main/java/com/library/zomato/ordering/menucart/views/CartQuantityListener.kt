/*
 * When the sticky header's height changes, scrolls the fragment to its current scroll position
 * multiplied by that height, e.g. position 3 with height 40 scrolls to 120.
 */
package com.library.zomato.ordering.menucart.views

class CartQuantityListener(val fragment: BaseCartFragment) :
    CartHeaderStickyDecoration.HeaderHeightListener {
    override fun onHeightChanged(height: Int) {
        fragment.scrollToPosition(fragment.getCurrentScrollPosition() * height)
    }
}
