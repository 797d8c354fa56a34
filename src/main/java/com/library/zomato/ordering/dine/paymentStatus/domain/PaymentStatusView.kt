package com.library.zomato.ordering.dine.paymentStatus.domain

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface PaymentStatusView {
    fun onRetryClicked()
    fun setLoading(isLoading: Boolean)
    /**
     * The page model is exposed as LiveData, so observers get updates in a lifecycle-aware way.
     */
    fun getPageModel(): LiveData<DinePaymentStatusPageModel>
    fun handleAction(item: ActionItemData?)
    fun getActionItemDataLD(): SingleEventLiveData<ActionItemData>
    fun getActiveOrdersLD(): SingleEventLiveData<DinePaymentStatusOrdersState>
    fun scrollToPosition(position: Int)
}
