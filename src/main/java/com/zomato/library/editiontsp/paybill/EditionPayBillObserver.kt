package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.Observer

/**
 * kind 0 is the page's rows (they replace the list), any other value the polling flag (the
 * full-size loading overlay).
 */
class EditionPayBillObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> PlaceOrderObserver(fragment, 1).onChanged(value)
            else -> OverlayToastObserver(fragment, 0).onChanged(value)
        }
    }
}
