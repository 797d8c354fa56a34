/*
 * Handles a failed notify-me coroutine on the product page. It takes the product's id back out of
 * ProductIdRegistry and posts an ERROR ProductNotifyMeResponseModel with a generic message to
 * PdpViewModel's notify-me LiveData. Its function type lets it be given to
 * ExceptionHandlerHelper.createHandler.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeDataModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeResponseModel
import com.zomato.commons.helpers.ResourceHelper
import kotlin.coroutines.CoroutineContext

internal class PdpNotifyMeExceptionHandler(
    private val productId: Long?,
    private val viewModel: PdpViewModel
) : (CoroutineContext, Throwable) -> Unit {

    // Releases the pending product and reports the failed request
    override fun invoke(context: CoroutineContext, exception: Throwable) {
        // The registry holds Int ids, so the Long is narrowed with toInt; a null id skips the
        // removal but still posts the error.
        productId?.toInt()?.let { ProductIdRegistry.productIds.remove(it) }
        // postValue lets this run off the main thread. The model carries the product id so
        // observers can tell which product failed.
        viewModel._productNotifyMeLiveData.postValue(
            ProductNotifyMeResponseModel(
                data = ProductNotifyMeDataModel(productId = productId),
                message = ResourceHelper.getString(R.string.something_went_wrong),
                state = LoadingErrorState.ERROR
            )
        )
    }

}
