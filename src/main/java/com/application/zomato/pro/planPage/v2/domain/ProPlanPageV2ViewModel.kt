/*
 * Declares the contract between the plan page screen and its view model. State and one-shot events
 * flow out as LiveData, and user and lifecycle actions such as loading, refreshing, retrying,
 * handling actions and tracking clicks come in as calls. State-like values use MutableLiveData or
 * LiveData, and events meant to be consumed once use SingleEventLiveData.
 */
package com.application.zomato.pro.planPage.v2.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.v1.data.TabData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

interface ProPlanPageV2ViewModel {
    val bgColorLD: SingleEventLiveData<ProHomePageInitModel>
    val headerDataLD: MutableLiveData<ProPlanPageHeaderData>
    /**
     * Each error event pairs the load-more request state with an optional list of rows.
     */
    val errorLD: SingleEventLiveData<Pair<UniversalAdapter.LoadMoreRequestState, List<UniversalRvData>?>>
    val refreshLD: SingleEventLiveData<GoldPlanResult>
    val loadingLD: MutableLiveData<ProPlanPageBottomContainer?>
    val nitroOverlayLD: LiveData<NitroOverlayData?>
    /**
     * Unlike most members this is a plain value, so readers get no change notifications.
     */
    val tabData: List<TabData>?
    fun isPageLoaded(): Boolean
    fun onLoadMoreRequest()
    fun handleAction(actionItemData: ActionItemData?)
    fun refresh()
    fun onErrorRetry()
    fun loadPage(isAfterLogin: Boolean)
    fun trackClick(atomicTrackingInteraction: AtomicTrackingInteraction?)
    val scrollToTopLD: SingleEventLiveData<ActionItemData>
    val bottomSheetLD: SingleEventLiveData<AssistedBuyingData?>
    val rvItemsLD: LiveData<List<UniversalRvData>?>
    val toastLD: SingleEventLiveData<GenericBottomSheetData>
    /**
     * Void events carry no payload; observers in this package react only to their arrival.
     */
    val navigationLD: SingleEventLiveData<Void>
    val closeEvent: SingleEventLiveData<Void>
}
