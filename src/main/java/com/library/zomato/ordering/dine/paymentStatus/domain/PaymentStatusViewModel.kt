/*
 * Defines the view model's entry points: it exposes the page model, accepts action requests,
 * results and errors, and may supply a query map.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel

interface PaymentStatusViewModel {
    val pageModel: LiveData<DinePaymentStatusPageModel>
    fun handleActionRequest(actionRequest: ActionRequest)
    fun handleActionResult(actionResult: ActionResult)
    fun handleActionError(actionError: ActionError)
    fun getInitModelQueryMap(): Map<String, String>?
}
