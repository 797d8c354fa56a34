package com.zomato.library.editiontsp.reward

import androidx.lifecycle.Observer

/**
 * Passes every value, null included, to callback; kind only tells the call sites apart.
 */
class EditionRewardObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
