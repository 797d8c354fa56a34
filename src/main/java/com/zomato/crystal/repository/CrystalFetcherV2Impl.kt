/*
 * Implements CrystalFetcher on top of CrystalApiService, turning each request into an enqueued
 * Retrofit call with its own result adapter. The data fetch, action post and MQTT poll keep their
 * latest Call in a field and cancel it before starting another, so only the newest of each kind is
 * in flight. Locale parameters from NetworkUtils are added to most requests. Building an instance
 * reads OrderTrackingSDK.orderTracking, so it throws InitializationException if the SDK callbacks
 * are not yet set.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback
import com.application.zomato.ordertracking.OrderTrackingCallbacks
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.ActionResponseWrapper
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalFallbackResponse
import com.zomato.crystal.data.CrystalStatusData
import com.zomato.crystal.data.InstructionCallback
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.ResourceHelper.logSdkException
import com.zomato.crystal.data.ResponseV2Wrapper
import com.zomato.crystal.init.OrderTrackingSDK
import com.library.zomato.ordering.instructions.viewmodel.StringMapTypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import okhttp3.FormBody
import retrofit2.Call
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap

class CrystalFetcherV2Impl : CrystalFetcher {

    val api: CrystalApiService = RetrofitHelper.createRetrofitService(CrystalApiService::class.java, "Zomato")

    /**
     * Holds the most recent call of its kind, which is cancelled when a new one of the same kind
     * starts.
     */
    var dataCall: Call<ResponseV2Wrapper>? = null
    var actionCall: Call<ActionResponseWrapper>? = null
    var fallbackCall: Call<CrystalFallbackResponse>? = null
    var statusCall: Call<CrystalStatusData.Container>? = null
    val orderTrackingService: OrderTrackingCallbacks = OrderTrackingSDK.orderTracking
    /**
     * Computed once at construction, so a base URL that changes later is not picked up by this
     * instance.
     */
    val baseUrl = NetworkHelper.getBaseUrl() + "order/crystal_v2"

    override fun purchaseWidget(tabID: String, actionType: String?) {
        val call = api.purchaseWidgetHandler(tabID, actionType, NetworkUtils.getLocaleParams())
        call.enqueue(NoOpCallback())
    }

    @Throws(UnsupportedEncodingException::class)
    override fun performAction(actionModel: CrystalActionApiData, callback: DataCallback, listener: ApiCallActionListener?) {
        // The whole getParams string is URL-decoded before parsing. Locale parameters are merged
        // afterwards, so on a shared key the locale value wins.
        val params = NetworkUtils.parseQueryString(URLDecoder.decode(actionModel.getParams, StandardCharsets.UTF_8.name()))
        params.putAll(NetworkUtils.getLocaleParams())

        val builder = FormBody.Builder()
        val postBody = actionModel.postBody
        // postBody should be a JSON object of string values. Null input gives an empty form, and
        // unparseable input is logged and also gives an empty form instead of throwing.
        val requestBodyMap: Map<String, String> =
                try {
                    if (postBody != null) {
                        val type = StringMapTypeToken().type
                        OrderTrackingSDK.gson.fromJson<Map<String, String>>(postBody, type)
                    } else {
                        emptyMap()
                    }
                } catch (e: Exception) {
                    e.logSdkException()
                    emptyMap()
                }
        requestBodyMap.entries.forEach {
            builder.add(it.key, it.value)
        }
        actionModel.postbackParams?.let {
            builder.add("postback_params", it)
        }
        // Cancelling first means the earlier request's failure is ignored by its ActionCallback,
        // and only the new call reports.
        actionCall?.cancel()
        actionCall = api.postCrystalActions(builder.build(), params)
        // onStarted fires before enqueue, so listeners see it ahead of any success or failure.
        listener?.onStarted()
        actionCall?.enqueue(ActionCallback(listener, callback))
    }

    override fun callApi(actionModel: ApiCallActionData?, listener: DataCallback) {
        // Delegates to the host's action handler. CrystalResponseListener converts its raw result
        // into DataCallback calls.
        OrderTrackingSDK.orderTracking.actionImpl.executeApiCall(actionModel, CrystalResponseListener(listener), true, null, null, null, false)
    }

    override fun addCookingInstructions(tabID: String, cookingInstructions: ArrayList<*>, callback: InstructionCallback) {
        // The host serializes the list to a JSON string, which is sent as the single instructions
        // field.
        val instructions = OrderTrackingSDK.orderTracking.toJsonString(cookingInstructions)
        val call = api.addCookingInstructions(tabID, instructions, NetworkUtils.getLocaleParams())
        call.enqueue(InstructionResponseCallback(callback))
    }

    override fun pollMqttStatus(tabID: String, crystalType: String?, listener: DataCallback, source: String) {
        fallbackCall?.cancel()
        fallbackCall = api.mqttPolling(tabID, crystalType, source)
        fallbackCall?.enqueue(FallbackResponseCallback(listener))
    }

    override fun addDeliveryInstructions(tabID: String, instructions: InstructionData?, callback: InstructionCallback) {
        val encoded = OrderTrackingSDK.orderTracking.toJsonString(instructions)
        val call = api.addDeliveryInstructions(tabID, encoded, NetworkUtils.getLocaleParams())
        call.enqueue(DeliveryInstructionCallback(callback))
    }

    override fun fetchCrystalData(queryMap: HashMap<String, Any>, fieldMap: HashMap<String, Any>, callback: DataCallback) {
        dataCall?.cancel()
        // baseUrl is passed as @Url. FetchDataCallback also receives this fetcher and the query
        // map.
        dataCall = api.fetchCrystalData(baseUrl, queryMap, fieldMap)
        dataCall?.enqueue(FetchDataCallback(callback, this, queryMap))
    }

    override fun fetchOtofClaim(tabID: String, storeId: String?, listener: ResponseCallback<Any?>) {
        val call = api.otofClaim(tabID, storeId, NetworkUtils.getLocaleParams())
        call.enqueue(OtofClaimCallback(listener))
    }

    override fun markOrderDelivered(tabID: String, listener: ResponseCallback<Void?>?) {
        // Marks the order delivered by sending status "1" in the form and 1 in the query.
        val call = api.markOrderDelivered(tabID, "1", 1, NetworkUtils.getLocaleParams())
        call.enqueue(VoidResponseCallback(listener))
    }
}
