/*
 * Retries from a result state by calling getPromosV2Data again.
 */
package com.library.zomato.ordering.newpromos.viewmodel

fun PromoFlowViewModel.handleResultRetry() {
    getPromosV2Data()
}
