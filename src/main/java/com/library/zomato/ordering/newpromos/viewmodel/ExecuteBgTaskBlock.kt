/*
 * Runs the given suspending block directly in the caller's coroutine, adding nothing around it.
 */
package com.library.zomato.ordering.newpromos.viewmodel

suspend fun PromoFlowViewModel.executeBgTask(block: suspend () -> Unit) {
    block()
}
