/*
 * Single-method hook for reporting a change; implementers decide what to refresh.
 */
package com.oplus.flashbacksdk

interface SessionCallback {
    fun notifyChanged()
}
