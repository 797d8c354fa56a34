/*
 * Declares the contract for a repository that loads an order-tracking page and its tabs, runs
 * actions and instruction submissions, and reacts to realtime events. The methods return nothing;
 * each call pushes its outcome into one of the exposed MutableLiveData holders, so callers observe
 * those holders and then trigger the fetch methods. The two string properties hold state that the
 * implementation merges into later requests.
 */
package com.zomato.crystal.repository

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalActionResponse
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.UnsupportedEncodingException

interface CrystalRepository {
    /**
     * Main page state, wrapped in Resource so observers can tell loading, success and error apart.
     */
    val crystalResponseLiveData : MutableLiveData<Resource<CrystalResponseV2>>
    val apiCallLiveData : MutableLiveData<Resource<CrystalResponseV2>>
    val actionLiveData : MutableLiveData<CrystalActionResponse>
    val alertLiveData : MutableLiveData<Resource<AlertData>>

    val orderStatusLiveData : MutableLiveData<Boolean>
    val actionItemLiveData: MutableLiveData<ActionItemData>
    val mqttPayloadLiveData : MutableLiveData<MqttCrystalTrackingMessagePayload>
    val loadingLiveData: MutableLiveData<Boolean>


    fun fetchTabData(tabID: String, tabScope: String)
    fun refreshTab(tabID: String)
    fun refreshCrystalResponse()
    @Throws(UnsupportedEncodingException::class)
    fun callApiAction(actionApiData: CrystalActionApiData, apiCallActionListener: ApiCallActionListener?)
    /**
     * In the implementation, the Boolean reports whether the action string was recognised and
     * processed.
     */
    @Throws(InitializationException::class)
    fun handleRealtimeEvent(action: String, dataString: String?, tabId: String) : Boolean
    @Throws(InitializationException::class)
    fun fetchCrystalPage(currentTabId: String, canShowAppRatingBlocker: Boolean, interactionSource: String, refreshPostbackParams: RefreshCrystalPageData? = null,otherParams: Map<String, String>? = null, blockerData: String? = null)
    fun fetchCrystalFallback(tabId: String, status: String, source: String)
    fun claimOtofReward(tabId: String, claimId: String)
    fun postApiCallData(actionApiData: ApiCallActionData?)
    fun setExplorerEnded()
    /**
     * Raw JSON strings; the implementation parses them into maps and merges them into outgoing
     * requests.
     */
    var postbackParams : String?
    var requestParams : String?
    fun submitTabSelection(tabId: String, tabsSelected : ArrayList<*>)
    fun submitInstructionData(tabId: String, instructionData : InstructionData)
}
