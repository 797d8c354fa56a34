/*
 * Implements the repository by turning each call into a CrystalFetcher request and each callback
 * into a LiveData update. The class is itself the DataCallback for page fetches and actions, so
 * those results land in onDataSuccess and onDataFailure; fallback polling, reward claims and
 * API-call actions use their own anonymous callbacks. fetchCrystalPage reads the page currently
 * held in crystalResponseLiveData to carry its postback params forward. requestParams,
 * postbackParams and the explorer flag are mutable state that must be set before the requests that
 * read them. The LiveData value assignments need the main thread, while postValue calls may come
 * from any thread.
 */
package com.zomato.crystal.repository

import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalActionResponse
import com.zomato.crystal.data.CrystalFallbackResponse
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.InstructionCallback
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.MarkerType
import com.zomato.crystal.data.MqttCrystalTrackingMessage
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.OtofClaimResponse
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.CrystalJsonUtils
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.Serializable
import java.io.UnsupportedEncodingException

class CrystalRepositoryImpl(val dataFetcher: CrystalFetcher) :
    CrystalRepository, DataCallback, InstructionCallback {


    override var requestParams: String? = null
    override var postbackParams: String? = null
    /**
     * Set only by setExplorerEnded and never cleared, so it forces has_explorer_ended to 1 in
     * every later page fetch.
     */
    private var explorerEnded = false

    override fun setExplorerEnded() {
        explorerEnded = true
    }
    override fun refreshCrystalResponse() {
        // Reassigning the same value makes every active observer receive the current page again,
        // without a network call.
        crystalResponseLiveData.value = crystalResponseLiveData.value
    }

    @Throws(UnsupportedEncodingException::class)
    override fun callApiAction(actionApiData: CrystalActionApiData, apiCallActionListener: ApiCallActionListener?) {
        // The repository passes itself as the callback, so a CrystalActionResponse result arrives
        // in onDataSuccess and is published on actionLiveData.
        dataFetcher.performAction(actionApiData, this@CrystalRepositoryImpl, apiCallActionListener)
    }



    override fun fetchTabData(tabID: String, tabScope: String) {
        dataFetcher.purchaseWidget(tabID, tabScope)

    }

    override fun onInstructionFailure(t: Throwable?) {
        alertLiveData.value = Resource.error(message = t?.message)
    }

    /**
     * Routes by runtime type: a page response becomes a success Resource, an action response is
     * published as is, and any other Serializable is dropped.
     */
    override fun onDataSuccess(data: Serializable) {
        when (data) {
            is CrystalResponseV2 -> {
                crystalResponseLiveData.value = Resource.success(data)
            }
            is CrystalActionResponse -> {
                actionLiveData.value = data
            }
        }

    }


    override fun onDataFailure(t: Throwable?) {
        // Failures from every request that uses this instance as its DataCallback surface as an
        // error on the page LiveData.
        crystalResponseLiveData.value = Resource.error(message = t?.message)
    }


    override val crystalResponseLiveData = MutableLiveData<Resource<CrystalResponseV2>>()
    override val apiCallLiveData = MutableLiveData<Resource<CrystalResponseV2>>()
    override val actionLiveData = MutableLiveData<CrystalActionResponse>()
    override val orderStatusLiveData =
        MutableLiveData<Boolean>()
    override val alertLiveData =
        MutableLiveData<Resource<AlertData>>()
    override val mqttPayloadLiveData = MutableLiveData<MqttCrystalTrackingMessagePayload>()
    override val actionItemLiveData = MutableLiveData<ActionItemData>()
    override val loadingLiveData = MutableLiveData<Boolean>()

    override fun onInstructionSuccess(response: InstructionResponse) {
        // setValue dispatches to active observers at once, so each action is seen in list order; a
        // null list publishes nothing.
        response.successActionList?.let {
            it.forEach { action ->
                actionItemLiveData.value = action
            }
        }
    }


    override fun refreshTab(tabID: String) {
        // The RefreshListener posts true to orderStatusLiveData only on success, signalling
        // observers that the order changed.
        dataFetcher.markOrderDelivered(tabID, RefreshListener(this))
    }

    override fun submitTabSelection(tabId: String, tabsSelected: ArrayList<*>) {
        dataFetcher.addCookingInstructions(tabId, tabsSelected, this@CrystalRepositoryImpl)
    }

    override fun submitInstructionData(tabId: String, instructionData: InstructionData) {
        dataFetcher.addDeliveryInstructions(tabId, instructionData, this@CrystalRepositoryImpl)
    }

    @Throws(InitializationException::class)
    override fun handleRealtimeEvent(
        action: String,
        dataString: String?,
        tabId: String
    ) : Boolean {
        // Uses only postValue, so it can run off the main thread; it returns true only for the two
        // known actions when they could be processed.
        return when(action) {
            "order_tracking_updated" -> {
                // The raw payload is submitted before parsing, so it is recorded even when parsing
                // yields nothing; a null payload is sent as an empty string.
                TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "riderTracking", tabId, "ZOMATO_ANDROID_MQTT", dataString ?: "")
                val data = dataString?.let { OrderTrackingSDK.gson.fromJson(it, MqttCrystalTrackingMessage::class.java) }
                // A null dataString leaves data null, so the event counts as unhandled; exceptions
                // thrown by Gson while parsing are not caught here.
                if (data == null) {
                    false
                } else {
                    // Only the first marker of type RIDER is tracked, and only when it has a ping
                    // id; missing coordinates are sent as 0.0.
                    data.mqttCrystalTrackingMessagePayload?.markers?.firstOrNull { it.type == MarkerType.RIDER }?.let { marker ->
                        marker.trackingData?.pingId?.let { pingId ->
                            OrderTrackingSDK.orderTracking.analyticsTracker.initialize(pingId, "received", marker.latitude ?: 0.0,  marker.longitude ?: 0.0, null)
                        }
                    }
                    mqttPayloadLiveData.postValue(data.mqttCrystalTrackingMessagePayload)
                    true
                }
            }
            "order_status_updated" -> {
                // No payload is read; observers only learn that the status changed.
                orderStatusLiveData.postValue(true)
                true
            }
            else -> false
        }
    }

    @Throws(InitializationException::class)
    override fun fetchCrystalPage(
        currentTabId: String,
        canShowAppRatingBlocker: Boolean,
        interactionSource: String,
        refreshPostbackParams: RefreshCrystalPageData?,
        otherParams: Map<String, String>?,
        blockerData: String?
    ) {

        // Form fields for the request body (fieldMap), kept separate from queryParams below.
        val params = HashMap<String, Any>()
        params["tab_id"] = currentTabId
        // Boolean flags are sent as 1 or 0 throughout this request.
        params["can_show_app_rating_blocker"] = if (canShowAppRatingBlocker) 1 else 0

        // A missing preference reads as 0, and the flag is true only when the stored dismiss
        // version equals NetworkUtils.counter.
        val isAppRatingDismissedForCurrentVersion = SharedPrefs.getInt("app_rating_dismiss_version", 0) ==
                com.zomato.commons.network.NetworkUtils.counter

        params["has_user_rated_current_version"] = if (isAppRatingDismissedForCurrentVersion) 1 else 0

        // Below API level 33 notifications are treated as enabled without asking the manager; any
        // exception while reading the state is logged and also treated as enabled.
        val areNotificationsEnabled = try {
            val manager = ResourceHelper.context.getSystemService("notification") as NotificationManager
            if (Build.VERSION.SDK_INT >= 33) manager.areNotificationsEnabled() else true
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            true
        }

        // Permission counts as asked only within 15 days of the last prompt
        val isPushPermissionAsked = !areNotificationsEnabled &&
                SharedPrefs.getBoolean("push_permission_asked", false) &&
                System.currentTimeMillis() - SharedPrefs.getLong("push_permission_asked_ts", 0L) < 1296000000L
        // Sent as 1 when notifications are already on, or when a recent prompt is recorded and the
        // permission screen is not showing; e.g. notifications off and a prompt 3 days ago give 1
        // with the screen hidden but 0 while it is visible.
        params["is_push_permission_asked"] = if (areNotificationsEnabled
                || (isPushPermissionAsked && NotificationPermissionFragment.isShowing.not())) 1 else 0

        params["source"] = interactionSource

        // Locale params are added after the fixed fields, so keys they share, and then keys from
        // otherParams, overwrite earlier values.
        params.putAll(NetworkUtils.getLocaleParams())

        blockerData?.let {
            params["blocker_data"] = it
        }

        otherParams?.let { params.putAll(it) }

        val queryParams = HashMap<String, Any>()
        // requestParams JSON seeds the query map; postback_params and has_explorer_ended are set
        // afterwards and replace same-named keys.
        queryParams.putAll(CrystalJsonUtils.parseJsonToMap(requestParams))
        val postBackRequest = try {
            // The held page's postback params are the base and the refresh params go on top, so
            // the refresh value wins on a shared key; e.g. old {a:1,b:2} and refresh {b:3} send
            // {a:1,b:3}.
            val oldMap = CrystalJsonUtils.parseJsonToMap(crystalResponseLiveData.value?.data?.orderDetails?.postbackParams)
            val map = CrystalJsonUtils.parseJsonToMap(refreshPostbackParams?.postbackParams)
            val finalMap = LinkedHashMap<String, Any>()
            finalMap.putAll(oldMap)
            finalMap.putAll(map)
            OrderTrackingSDK.orderTracking.toJsonString(finalMap)
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            ""
        }
        queryParams["postback_params"] = postBackRequest
        // Reads the end time stored under a key suffixed with the tab id; the in-memory flag set
        // by setExplorerEnded also yields 1.
        val isExplorerEnded = SharedPrefs.getLong("explorer_end_time${currentTabId}",0) > 0 && System.currentTimeMillis() -
                SharedPrefs.getLong("explorer_end_time${currentTabId}", 0L) > 0
        queryParams["has_explorer_ended"] = if (explorerEnded || isExplorerEnded) 1 else 0

        // Loading replaces the held page, which is why the old postback params are read above
        // before this step; observers can show progress meanwhile.
        crystalResponseLiveData.value = Resource.loading()
        dataFetcher.fetchCrystalData(
            queryMap = queryParams, fieldMap = params,
            callback = this@CrystalRepositoryImpl
        )

    }

    override fun fetchCrystalFallback(tabId: String, status: String, source: String) {
        // Both callback branches reset this to false.
        loadingLiveData.value = true
        dataFetcher.pollMqttStatus(tabId, status, object : DataCallback{
            override fun onDataSuccess(data: Serializable) {
                loadingLiveData.value = false
                // A result of any other type only clears the loading flag.
                if(data is CrystalFallbackResponse) {
                    val isCrystalAvailable = data.crystalV2Data != null
                    var source: String? = null
                    // Page data takes priority; mqttData is used only when crystalV2Data is null.
                    if(isCrystalAvailable) {
                        data.crystalV2Data?.let {
                            crystalResponseLiveData.value = Resource.success(it)
                        }
                        source = "crystal"
                    } else {
                        data.mqttData?.let {
                            mqttPayloadLiveData.postValue(it.mqttCrystalTrackingMessagePayload)
                            source = "mqtt"
                        }
                    }
                    // source stays null only when both payloads are missing, which is then
                    // reported through the failure branch as "No Response".
                    if (source != null) {
                        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_FALLBACK_RESPONSE", "success", source)
                    } else {
                        // This resolves to the anonymous object's own onDataFailure, not the
                        // repository's, so the page LiveData is not set to error.
                        onDataFailure(Throwable("No Response"))
                    }
                }
            }

            override fun onDataFailure(t: Throwable?) {
                loadingLiveData.value = false
                TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_FALLBACK_RESPONSE", "failed", t?.message)
            }

        }, source)
    }

    override fun claimOtofReward(tabId: String, claimId: String) {
        dataFetcher.fetchOtofClaim(tabId, claimId, object : ResponseCallback<Any?> {
            override fun onSuccess(data: Any?) {
                // A null response still posts the order status and sends the success event; only
                // the action is skipped.
                val response = data as OtofClaimResponse.Container?
                orderStatusLiveData.postValue(true)
                response?.response?.actionData?.apply {
                    actionItemLiveData.value = this
                }
                OrderTrackingSDK.orderTracking.sendCleverTapEvent("O2_OTOF_CLAIM_SUCCESSFUL", null)
            }

            override fun onFailure(t: Throwable?) {


            }
        })
    }

    override fun postApiCallData(actionApiData: ApiCallActionData?) {
        // Observers see loading before the body is rewritten and the call is made.
        apiCallLiveData.value = Resource.loading()
        // Merges the action's own post body with the stored postbackParams, the stored values
        // winning on duplicate keys; e.g. body {x:1} and postback {x:2,y:3} become {x:2,y:3}.
        val oldMap = CrystalJsonUtils.parseJsonToMap(actionApiData?.postBody)
        val map = CrystalJsonUtils.parseJsonToMap(postbackParams)
        val finalMap = LinkedHashMap<String, Any>()
        finalMap.putAll(oldMap)
        finalMap.putAll(map)
        actionApiData?.postBody = OrderTrackingSDK.gson.toJson(finalMap)
        dataFetcher.callApi(actionApiData, object : DataCallback{
            override fun onDataSuccess(data: Serializable) {
                (data as? CrystalResponseV2)?.let {
                    apiCallLiveData.value = Resource.success(it)
                }
            }

            override fun onDataFailure(t: Throwable?) {
                apiCallLiveData.value = Resource.error(message = t?.message)
            }

        })

    }


}
