/*
 * Readiness callback with no arguments; implementers get only the signal and no data.
 */
package com.daldelia.quickdelivery.base.init

interface InitCallback {
    fun onReady()
}
