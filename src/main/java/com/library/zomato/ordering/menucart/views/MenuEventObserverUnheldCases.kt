// Cases 7 and 8 of MenuEventObserver: a cart event on the menu activity and a pair update on the menu
// view contract. Nothing in the source builds a MenuEventObserver with these cases, and their targets
// hold no such members, so these cases stay outside the build. MenuEventObserver does not call this
// function; the cases' lines stand here as they stood in its when (between cases 6 and 9).
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract

internal fun MenuEventObserver.onUnheldCase(value: Any?) {
        when (caseIndex) {
            7 -> {
                (target as MenuCartActivity).onCartEvent()
            }
            // Unchecked cast; the element types of the pair are not verified here.
            8 -> {
                (target as MenuCartViewContract).handlePairUpdate(value as Pair<*, *>)
            }
        }
}
