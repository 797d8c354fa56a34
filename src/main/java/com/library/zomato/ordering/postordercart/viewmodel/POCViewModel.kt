/*
 * Declares the contract between the post-order cart UI and its view model. The UI observes
 * LiveData streams for the header, list items, footer, overlay, progress, alerts, toasts, API-call
 * actions and full-page animation. It calls back with address changes, actions, button clicks and
 * refresh requests. Some getters expose MutableLiveData, so observers can also post to those
 * streams.
 */
package com.library.zomato.ordering.postordercart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.postordercart.data.POCFooterData
import com.library.zomato.ordering.postordercart.data.POCHeaderData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface POCViewModel {
    fun getFooterLD(): MutableLiveData<POCFooterData?>
    fun getProgressLD(): MutableLiveData<Event<Boolean>>
    /**
     * Each emission pairs an action with the listener to notify about its API call; either half,
     * or the whole pair, may be null.
     */
    fun getActionItemDataLD(): LiveData<Pair<ActionItemData?, ApiCallActionListener?>?>
    fun getHeaderLD(): LiveData<POCHeaderData?>
    fun getNitroOverlayLD(): LiveData<NitroOverlayData?>
    fun getRvItemsLD(): LiveData<List<UniversalRvData?>?>
    fun getShowToastLD(): SingleEventLiveData<String?>
    fun changeAddress(address: String?)
    /**
     * Both arguments are nullable, so every implementation must accept a missing action or a
     * missing listener.
     */
    fun handleAction(data: ActionItemData?, listener: ApiCallActionListener?)
    fun onButtonClick(data: ButtonData?)
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig
    fun getAlertLD(): MutableLiveData<AlertData?>
    fun refresh()
    fun getFullPageAnimationLD(): MutableLiveData<AnimationData?>
    fun getApiCallActionLD(): MutableLiveData<ApiCallActionData?>
}
