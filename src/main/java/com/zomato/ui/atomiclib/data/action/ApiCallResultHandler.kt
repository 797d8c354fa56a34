/*
 * Receives an outcome: onResult gets an untyped result, onError a throwable, and either may be
 * null.
 */
package com.zomato.ui.atomiclib.data.action

interface ApiCallResultHandler {

    fun onResult(result: Any?)

    fun onError(error: Throwable?)
}
