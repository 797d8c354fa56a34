/*
 * Opens a deep link through OrderingUtils.actionListener, using the fragment's activity as
 * context. It ignores the event payload and does nothing when the activity or the listener is
 * null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.OrderingUtils

class OpenDeepLinkAction(private val fragment: MenuTabFragment) : (Void?) -> Unit {
    override fun invoke(mappingFailedDeeplink: Void?) {
        val ctx = fragment.activity
        if (ctx != null) {
            OrderingUtils.actionListener?.openDeepLink(ctx, "")
        }
    }
}
