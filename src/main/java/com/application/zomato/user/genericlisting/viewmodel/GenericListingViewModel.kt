/*
 * Declares the contract between a generic listing screen and its view model. It exposes the page
 * state as LiveData: the list, header, bottom button, overlay, pull-to-refresh, polling and
 * blocker items. It also exposes one-shot events such as toasts, alerts, dismissal and follow-up
 * listing calls. It offers a few calls that start loading or polling and route tapped actions.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.genericlisting.utils.GenericListingPollingModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshData

interface GenericListingViewModel {
    val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>>
    val overlayLiveData: LiveData<NitroOverlayData?>
    val rvLiveData: LiveData<List<UniversalRvData>?>
    /**
     * Carries the mapped result of the listing request; the page must observe it for the listing
     * mapping to run at all.
     */
    val infoLiveData: MediatorLiveData<Any>
    /**
     * Pairs the key with the action so one observer can tell which caller posted it.
     */
    fun postActionItem(data: ActionItemData?, key: String?)
    val toastLiveData: LiveData<Event<String?>>
    val dismissLiveData: SingleEventLiveData<Event<Boolean?>>
    /**
     * In the implementation here, the result is true only when a branch consumed the action, so
     * callers can fall back to their own handling on false.
     */
    fun handleAction(data: ActionItemData?): Boolean
    val apiCallHeaderLiveData: SingleEventLiveData<Pair<ApiCallActionData, HeaderData?>>
    val actionItemLiveData: LiveData<ActionItemData>
    val buttonLiveData: MutableLiveData<ButtonData?>
    fun onViewAppeared()
    fun resetData()
    fun fetchData()
    val statusLiveData: MediatorLiveData<Any?>
    val alertLiveData: MutableLiveData<Event<AlertData?>>
    val pollingModelLiveData: MutableLiveData<GenericListingPollingModel?>
    val headerLiveData: MutableLiveData<HeaderData?>
    val pullToRefreshLiveData: MutableLiveData<PullToRefreshData?>
    val actionPairLiveData: MutableLiveData<Pair<String?, ActionItemData?>>
    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData?>?>
}
