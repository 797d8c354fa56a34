/*
 * Declares what a view model hosting the crystal page's bottom sheet exposes: observable streams
 * for the sheet's list items, top gradient, height changes, failure toasts and rider-tip events,
 * plus calls to load data, compute the peek height and handle a tip button. Some streams are
 * MutableLiveData, so an observer can also write to them; the rest are read-only LiveData.
 * One-shot signals come wrapped in Event.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import kotlinx.coroutines.flow.SharedFlow

interface CrystalBottomSheetHost {
    val modifyBottomSheetHeight: MutableLiveData<Boolean>
    val updateGradientHeightWithSlideOffsetLD: MutableLiveData<Float>
    val showFailureToast: LiveData<Event<Boolean>>
    val tipRiderEvent: LiveData<Event<Bundle>>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData>
    val rvLiveData: LiveData<List<UniversalRvData>>
    val sharedFlowEventBus: SharedFlow<AdapterEventData>
    fun getData(isPeriodicRefresh: Boolean, refreshInterval: Long?)
    val notifyItemChangeOnAdapter: LiveData<Event<UniversalRvData>>
    val calculateRvChildVisibilityPercentEvent: LiveData<Void>
    val removeSnippetEvent: LiveData<UniversalRvData>
    var bottomSheetHeight: Int
    fun calculatePeekHeight(): Int
    fun onTipRiderButtonClicked(model: ActionItemData?, isChecked: Boolean?)
}
