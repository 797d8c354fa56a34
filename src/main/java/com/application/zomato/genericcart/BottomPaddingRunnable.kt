package com.application.zomato.genericcart

class BottomPaddingRunnable(private val fragment: GenericCartFragment) : Runnable {

    override fun run() {
        val binding = fragment.binding
        if (binding != null) {
            val rv = binding.recyclerView
            if (rv != null) {
                // Only the change in divider height is applied, so running again at the same
                // height keeps the padding. Example: old 20, new 48 adds 28.
                val oldExtra = fragment.extraPadding
                fragment.extraPadding = binding.bottomFooterLayout?.measuredHeight ?: 0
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
