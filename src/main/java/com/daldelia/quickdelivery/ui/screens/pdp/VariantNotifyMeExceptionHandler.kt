package com.daldelia.quickdelivery.ui.screens.pdp

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeDataModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeResponseModel
import com.zomato.commons.helpers.ResourceHelper
import com.application.zomato.R
import kotlin.coroutines.CoroutineContext

/**
 * Handles a failed notify-me coroutine on the variant screen. It undoes the registry entry that
 * VariantViewModel.sendNotifyMeRequest added and posts an ERROR response with a generic message to
 * notifyMeResponseLiveData. This is the same channel that successful responses use, so observers
 * handle both outcomes in one place.
 */
internal class VariantNotifyMeExceptionHandler(
    private val productId: Long?,
    private val viewModel: VariantViewModel
) : (CoroutineContext, Throwable) -> Unit {

    // Releases the pending product and reports the failed request
    override fun invoke(context: CoroutineContext, exception: Throwable) {
        // The id is narrowed to Int here exactly as when it was added, so the same value is
        // removed.
        productId?.toInt()?.let { ProductIdRegistry.productIds.remove(it) }
        // postValue is needed because the failing coroutine runs on Dispatchers.IO.
        viewModel.notifyMeResponseLiveData.postValue(
            ProductNotifyMeResponseModel(
                data = ProductNotifyMeDataModel(productId = productId),
                message = ResourceHelper.getString(R.string.something_went_wrong),
                state = LoadingErrorState.ERROR
            )
        )
    }

}
