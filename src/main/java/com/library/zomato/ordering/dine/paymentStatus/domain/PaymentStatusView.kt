/*
 * Declares the contract between the payment status screen and its logic: an observable page model,
 * single-event streams for action items and active orders, and calls for retry, loading, actions
 * and scrolling.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface PaymentStatusView {
    fun onRetryClicked()
    fun setLoading(isLoading: Boolean)
    val pageModel: LiveData<DinePaymentStatusPageModel>
    fun handleAction(item: ActionItemData?)
    val actionItemDataLD: SingleEventLiveData<ActionItemData>
    val activeOrdersLD: SingleEventLiveData<DinePaymentStatusOrdersState>
    fun scrollToPosition(position: Int)
}
