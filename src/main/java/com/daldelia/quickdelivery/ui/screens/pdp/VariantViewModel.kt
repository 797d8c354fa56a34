/*
 * Holds variant-screen state and sends notify-me requests. sendNotifyMeRequest checks login, adds
 * the product id to ProductIdRegistry and submits the request on Dispatchers.IO. A success posts
 * the server response. A thrown exception goes to VariantNotifyMeExceptionHandler, which removes
 * the id and posts an error. Logged-out users get a login-prompt error at once.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeDataModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeRequestModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VariantViewModel(private val apiFetcher: ProductListingRepository = ProductListingRepository()) : BaseViewModel() {

    /**
     * This is the same object exposed read-only as variantChangeLiveData, so values set here
     * appear there.
     */
    val notifyMeLiveData = MutableLiveData<VariantChangeModel>()

    val variantChangeLiveData: LiveData<VariantChangeModel> = notifyMeLiveData

    /**
     * All notify-me outcomes go through this one LiveData: server responses, request failures and
     * login prompts.
     */
    val notifyMeResponseLiveData = SingleEventLiveData<ProductNotifyMeResponseModel>()

    fun sendNotifyMeRequest(productId: Long?) {
        // A null id does nothing and posts nothing.
        if (productId != null) {
            // Only an explicit true counts as logged in; null takes the logged-out branch.
            if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true) {
                // The id is added before launching, and the handler removes it only on failure;
                // after a success it stays in the registry.
                ProductIdRegistry.productIds.add(productId.toInt())
                val handler = ExceptionHandlerHelper.createHandler(
                    VariantNotifyMeExceptionHandler(productId, this)
                )
                // Adding the handler to the context routes exceptions from this block to
                // VariantNotifyMeExceptionHandler.
                ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + handler) {
                    val request = ProductNotifyMeRequestModel(
                        productId = productId,
                    )

                    val response = apiFetcher.service.submitProductNotifyMe(request)

                    // postValue is used because this block runs on an IO thread.
                    notifyMeResponseLiveData.postValue(response)
                }
            } else {
                // No request is sent here and the registry is left unchanged.
                notifyMeResponseLiveData.postValue(
                    ProductNotifyMeResponseModel(
                        data = ProductNotifyMeDataModel(productId = productId),
                        message = ResourceHelper.getString(R.string.qd_login_text_notify_me),
                        state = LoadingErrorState.ERROR
                    )
                )
            }
        }
    }

}
