package com.library.zomato.ordering.crystalrevolution.postorderpayment

import androidx.lifecycle.Observer

/**
 * Every variant passes the value through unchanged, including null.
 */
class LiveDataObserver(
    val block: (Any?) -> Unit,
    val caseIndex: Int,
) : Observer<Any?> {
    // Every variant forwards the value to the wrapped function
    override fun onChanged(value: Any?) {
        block(value)
    }
}
