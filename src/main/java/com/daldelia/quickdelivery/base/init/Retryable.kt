/*
 * Single-method contract for whatever should react to onRetry.
 */
package com.daldelia.quickdelivery.base.init

interface Retryable {
    fun onRetry()
}
