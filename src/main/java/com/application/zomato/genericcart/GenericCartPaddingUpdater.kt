package com.application.zomato.genericcart

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Recomputes the list's padding so that its bottom clears the anchor view while it is visible.
 */
class GenericCartPaddingUpdater(
    private val fragment: GenericCartFragment,
    private val anchorView: ZTextView
) : Runnable {
    /**
     * Bottom padding is bottomInset, plus the anchor height while it is visible, plus
     * extraBottomPadding. For example, 40 + 120 + 16 = 176. The other sides get femtoPadding. Does
     * nothing if the binding or list is missing.
     */
    override fun run() {
        val binding = fragment.binding ?: return
        val rv = binding.recyclerView ?: return
        val femto = fragment.microSpace
        val anchorH = if (anchorView.visibility == View.VISIBLE) {
            fragment.dimen_100 + anchorView.height
        } else fragment.dimen_100
        rv.setPadding(
            /* left = */ femto,
            /* top = */ femto,
            /* right = */ femto,
            /* bottom = */ anchorH + fragment.extraPadding
        )
    }
}
