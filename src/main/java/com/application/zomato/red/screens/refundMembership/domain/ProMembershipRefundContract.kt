/*
 * Declares what the refund screen's view model offers its observers. loadPage fills toolbarData,
 * rvItemsLD and bottomContainerLD and drives the overlay in nitroOverlayLD. cancelMembership sends
 * the refund data and hands the reply back through cancelMembershipLD. onButtonClick only records
 * a tap.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.cancelmembership.data.RefundAmountData
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ProMembershipRefundContract {
    fun loadPage()
    fun onButtonClick(data: ButtonData)
    val toolbarData : MutableLiveData<ZTextData>
    /**
     * Typed here as read-only LiveData, unlike the other exposed fields, which are mutable.
     */
    val rvItemsLD : LiveData<List<UniversalRvData>>
    val nitroOverlayLD : MutableLiveData<NitroOverlayData>
    val bottomContainerLD : MutableLiveData<RefundMembershipBottomContainerData>
    fun cancelMembership(actionData : RefundAmountData)
    val cancelMembershipLD : SingleEventLiveData<CancelMembershipRespone>
}
