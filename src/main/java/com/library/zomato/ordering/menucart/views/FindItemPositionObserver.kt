/*
 * Ignores the event's content, even null, and asks the fragment to find an item position in its
 * cart adapter, passing true.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.common.Event

class FindItemPositionObserver(private val fragment: BaseCartFragment) : (Event<Void>?) -> Unit {
    override fun invoke(event: Event<Void>?) {
        fragment.findItemPosition(fragment.cartAdapter, true)
    }
}
