/*
 * Callbacks that PollingManager uses to fetch items, space fetches, detect completion and finish.
 */
package com.calvizo.calvizoCommonsKit.utils.util

interface PollingDataHandler<T> {
    suspend fun fetchData(delaySoFar: Long): T?
    fun getFetchDelay(item: T): Long
    fun getPollDelay(item: T): Long
    fun isComplete(item: T): Boolean
    fun onComplete(item: T?)
}
