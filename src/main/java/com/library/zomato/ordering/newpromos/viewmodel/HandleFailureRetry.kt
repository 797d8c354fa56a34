/*
 * Retries after a failure by calling getPromosV2Data again.
 */
package com.library.zomato.ordering.newpromos.viewmodel

fun PromoFlowViewModel.handleFailureRetry() {
    getPromosV2Data()
}
