package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.lifecycle.Observer

/**
 * Helper class that wraps a Kotlin function as LiveData Observer.
 * [caseVal] is only kept as a tag; every value goes to [callback].
 */
internal class FunctionObserver<T>(
    val callback: (T?) -> Unit,
    val caseVal: Int
) : Observer<T> {
    /**
     * Each value passes straight through; caseVal plays no part in dispatch.
     */
    override fun onChanged(value: T) = callback(value)
}
