/*
 * Page state for the UI: either a loaded page with an optional model, or a retry error that holds
 * its click callback.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

sealed class DineSuborderCartPageState {
    class PageLoaded(
        var pageModel: DineSuborderCartPageModel? = null
    ) : DineSuborderCartPageState()
    class RetryError(
        val retryClickHandler: () -> Unit
    ) : DineSuborderCartPageState()
}
