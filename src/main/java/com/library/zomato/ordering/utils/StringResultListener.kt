/*
 * Callback through which a caller receives a single non-null String result.
 */
package com.library.zomato.ordering.utils

interface StringResultListener {
    fun onResult(result: String)
}
