package com.application.zomato.genericcart

import android.view.View

/**
 * Pads the list by the height of the bottom view that covers it: the sticky snippet, or the view
 * given (the bottom input container), whichever is showing.
 */
class BottomPaddingRunnable(private val fragment: GenericCartFragment, private val measuredView: View? = null) : Runnable {

    override fun run() {
        val binding = fragment.binding
        if (binding != null) {
            val rv = binding.recyclerView
            if (rv != null) {
                // Only the change in divider height is applied, so running again at the same
                // height keeps the padding. Example: old 20, new 48 adds 28.
                val oldExtra = fragment.extraPadding
                fragment.extraPadding = (measuredView ?: binding.bottomFooterLayout)?.measuredHeight ?: 0
                rv.setPadding(
                    rv.paddingStart,
                    rv.paddingTop,
                    rv.paddingEnd,
                    rv.paddingBottom + fragment.extraPadding - oldExtra
                )
            }
        }
    }
}
