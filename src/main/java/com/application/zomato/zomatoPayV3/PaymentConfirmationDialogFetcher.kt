/*
 * Fetches payment confirmation dialog data on the IO dispatcher; only a success updates the cached
 * cart response.
 */
package com.application.zomato.zomatoPayV3

import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ZomatoPayV3CartViewModelImpl.fetchPaymentConfirmationDialogData() {
    val response = withContext(Dispatchers.IO) {
        repo.fetchPaymentConfirmationDialogData()
    }
    when (response.status) {
        Resource.Status.SUCCESS -> {
            val respData = response.data
            // Nothing is stored if the cart response or its extraData is null, and a null body
            // clears the field.
            repo.cartPageResponse?.extraData?.paymentConfirmActionItemData = respData?.paymentConfirmActionItemData
        }
        else -> {
        }
    }
}
