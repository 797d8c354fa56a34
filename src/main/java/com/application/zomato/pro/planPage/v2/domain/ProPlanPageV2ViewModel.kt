package com.application.zomato.pro.planPage.v2.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.planPage.v1.data.TabData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Page state the fragment observes, plus the actions it forwards back.
 */
interface ProPlanPageV2ViewModel {
    val bgColorLD: SingleEventLiveData<Any>
    val headerDataLD: MutableLiveData<Any>
    val errorLD: SingleEventLiveData<Any>
    val refreshLD: SingleEventLiveData<Any>
    val loadingLD: MutableLiveData<Any>
    val nitroOverlayLD: LiveData<NitroOverlayData>
    val tabData: List<TabData>
    fun isPageLoaded(): Boolean
    fun trackPageView()
    fun handleAction(actionItemData: ActionItemData?)
    fun refresh()
    fun onErrorRetry()
    /**
     * ProPlanPageV2Observer calls this with false when an event message arrives.
     */
    fun setLoading(onLaunch: Boolean)
    fun trackClick(atomicTrackingInteraction: AtomicTrackingInteraction)
    val scrollToTopLD: SingleEventLiveData<Any>
    val bottomSheetLD: SingleEventLiveData<Any>
    val rvItemsLD: LiveData<List<UniversalRvData>?>
    val toastLD: SingleEventLiveData<Any>
    val navigationLD: SingleEventLiveData<Any>
    /**
     * Carries no value; observers react only to the event itself.
     */
    val closeEvent: SingleEventLiveData<Void>
}
