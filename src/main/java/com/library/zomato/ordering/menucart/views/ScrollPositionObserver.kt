/*
 * Forwards each position unchanged to communicator.scrollToPosition, with no range check here.
 */
package com.library.zomato.ordering.menucart.views

class ScrollPositionObserver  (private val fragment: MenuFragment) : (Int) -> Unit { override operator fun invoke(position: Int) { fragment.communicator.scrollToPosition(position) } }
