/*
 * Sends action-driven POST requests and routes their replies to listeners, callbacks and follow-up
 * actions. callApi works out the full URL and the encoding. It then asks buildRequest to turn the
 * action's postBody, postParams, customData and additionalPayload into a SearchApi form, param-map
 * or JSON-body call, and enqueues it. When the reply arrives it is read again as an
 * APICallMultiActionResponse, which decides success or failure and which actions to resolve.
 * parseJsonMap and the two TypeToken classes supply the Gson types used along the way.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener.ListenerDefaults.notifyFailure
import java.lang.ref.WeakReference
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import unnamed.ComposeUtils

object ApiCallHelper {

    /**
     * The body shape is picked from the flags in when-order, so the first matching branch wins:
     * with isFormEncoded true and both postParams and postBody set, only postParams is sent and
     * postBody is dropped. Returns null when building throws, and callApi then reports a failure
     * without sending anything.
     */
    fun buildRequest(
        searchApi: SearchApi,
        url: String,
        postBody: String?,
        postParams: String?,
        isFormEncoded: Boolean,
        customData: String?,
        additionalPayload: HashMap<String, String>?,
        requestEncodingType: String?,
    ): Call<Any?>? {
        return try {
            when {
                // Form-encoded bodies
                isFormEncoded && postParams != null -> {
                    val formBuilder = FormBody.Builder()
                    // postback_params carries the raw postParams string as one form field, and
                    // additionalPayload entries are appended after it, so a duplicate key gives
                    // two fields rather than replacing the first.
                    formBuilder.add("postback_params", postParams)
                    additionalPayload?.forEach { (k, v) -> formBuilder.add(k, v) }
                    searchApi.postSearchForm(url, formBuilder.build())
                }
                isFormEncoded && postBody != null -> {
                    val formBuilder = FormBody.Builder()
                    // Each top-level JSON key becomes a form field; if postBody doesn't parse,
                    // parseJsonMap returns an empty map and only additionalPayload is sent.
                    parseJsonMap(postBody).forEach { (k, v) -> formBuilder.add(k, v) }
                    additionalPayload?.forEach { (k, v) -> formBuilder.add(k, v) }
                    searchApi.postSearchForm(url, formBuilder.build())
                }
                isFormEncoded -> {
                    val formBuilder = FormBody.Builder()
                    additionalPayload?.forEach { (k, v) -> formBuilder.add(k, v) }
                    searchApi.postSearchForm(url, formBuilder.build())
                }
                // This param map holds only postback_params and, when it parses, custom_data;
                // additionalPayload is not added in this branch.
                postParams != null && postBody == null -> {
                    val queryParams = HashMap<String, Any?>()
                    queryParams["postback_params"] = postParams
                    if (customData != null) {
                        try {
                            JsonParser()
                            // customData is sent as a parsed JSON element; if it isn't valid JSON
                            // the error is logged and the request still goes out without
                            // custom_data.
                            queryParams["custom_data"] = JsonParser.parseString(customData)
                        } catch (e: JsonSyntaxException) {
                            CrashReporter.logException(e)
                        }
                    }
                    searchApi.postSearchParams(url, queryParams)
                }
                postBody != null && postParams == null -> {
                    // For this encoding type the JSON keys of postBody are sent as form fields,
                    // and customData and additionalPayload are not included.
                    if (requestEncodingType == "application/form-data") {
                        val requestBody = parseJsonMap(postBody)
                        val formBuilder = FormBody.Builder()
                        val keys = requestBody.keys
                        keys?.forEach { k -> formBuilder.add(k, requestBody[k].toString()) }
                        searchApi.postSearchForm(url, formBuilder.build())
                    } else {
                        // JSONObject throws on a malformed postBody; the outer catch logs it and
                        // buildRequest returns null.
                        val jsonObj = JSONObject(postBody)
                        if (customData != null) {
                            // Here custom_data is put as a plain string, not as parsed JSON as in
                            // the param-map branches; additionalPayload keys then overwrite any
                            // same-named keys from postBody or custom_data.
                            jsonObj.put("custom_data", customData)
                        }
                        additionalPayload?.forEach { (k, v) -> jsonObj.put(k, v) }
                        searchApi.postSearchBody(
                            url,
                            jsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                        )
                    }
                }
                postBody != null && postParams != null -> {
                    val params = HashMap<String, Any?>()
                    params["postback_params"] = postParams
                    // Keys from postBody are written after postback_params, so a postBody key
                    // named postback_params replaces it.
                    parseJsonMap(postBody).forEach { (k, v) -> params[k] = v }
                    if (customData != null) {
                        try {
                            JsonParser()
                            params["custom_data"] = JsonParser.parseString(customData)
                        } catch (e: JsonSyntaxException) {
                            CrashReporter.logException(e)
                        }
                    }
                    searchApi.postSearchParams(url, params)
                }
                postParams == null && postBody == null -> {
                    // With neither postParams nor postBody, only additionalPayload is sent, or an
                    // empty map when that is null too.
                    val emptyParams = HashMap<String, Any?>()
                    additionalPayload?.forEach { (k, v) -> emptyParams[k] = v }
                    searchApi.postSearchParams(url, emptyParams)
                }
                else -> null
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    /**
     * Reads a flat JSON object into string pairs; null input gives an empty map, and any parse
     * failure is logged and also gives an empty map, so callers never get an exception from here.
     */
    fun parseJsonMap(json: String?): Map<String, String> {
        return try {
            json?.let {
                ZomatoNetworkHelper.getGson().fromJson<Map<String, String>>(it, MapTypeToken().type)
            }?:run{
                emptyMap()
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            emptyMap()
        }
    }

    /**
     * The short form callers use: the action, an optional callback, the third flag of callApi
     * (isFormEncoded), and the activity and context; every other argument keeps callApi's default.
     */
    fun callApiWithDefaults(
        apiCallActionData: ApiCallActionData?,
        onSuccess: ResponseCallback<Any>? = null,
        cancellable: Boolean = false,
        activity: WeakReference<Activity>? = null,
        context: Context? = null
    ) = callApi(apiCallActionData, onSuccess, cancellable, activity, context)

    /**
     * Sends the request described by data; listener.onStarted runs before the request is queued,
     * and success or failure is reported afterwards to the listener and, if it is still reachable,
     * to the callback.
     */
    @JvmStatic
    @JvmOverloads
    fun callApi(
        data: ApiCallActionData?,
        responseCallback: ResponseCallback<Any>? = null,
        isFormEncoded: Boolean = false,
        activityRef: WeakReference<Activity>? = null,
        context: Context? = null,
        listener: ApiCallActionListener? = null,
        skipActionItemList: Boolean? = false,
        skipActionItem: Boolean? = false,
        // Passed as true by the menu's silent refresh call. Nothing in the code says what a
        // background call does differently, so the request is made the same way.
        isBackgroundCall: Boolean = false
    ) {
        // A null action does nothing at all: neither the listener nor the callback is told.
        data?: return
        val callbackRef = WeakReference(responseCallback)
        val fullUrl = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), data.url)

        // The action's own encoding type can switch form encoding on but not off:
        // isFormEncoded=false with requestEncodingType application/x-www-form-urlencoded still
        // sends a form.
        val formEncoded = isFormEncoded || data.requestEncodingType == "application/x-www-form-urlencoded"

        val searchApi = RetrofitHelper.createRetrofitService(SearchApi::class.java, "Zomato")

        val httpCall = buildRequest(
            searchApi,
            fullUrl,
            data.postBody,
            data.postParams,
            formEncoded,
            data.customData,
            data.additionalPayload,
            data.requestEncodingType
        )

        // onStarted fires even when httpCall turns out to be null, so listeners always see a start
        // before the failure below.
        listener?.onStarted()
        // A null call from buildRequest sends nothing, and is reported as a failure right after
        // onStarted.
        if (httpCall == null) {
            listener?.notifyFailure(null)
            callbackRef.get()?.onFailure(null)
            return
        }
        httpCall?.enqueue(object : BaseRetrofitCallback<Any?>() {
            override fun onResponseImpl(call: Call<Any?>, retrofitResponse: Response<Any?>?) {
                val callback = callbackRef.get() ?: WeakReference(responseCallback).get()
                // A missing Retrofit response fails only the callback; the listener and the
                // failure actions are not run on this path.
                val response = retrofitResponse ?: run {
                    callback?.onFailure(null)
                    return
                }

                // The body, already deserialized as Any, is turned back into a JSON tree and read
                // as APICallMultiActionResponse; if that fails the error is logged and
                // actionResponse is null.
                val actionResponse: APICallMultiActionResponse? = response.body()?.let { body ->
                    val type = ApiResponseTypeToken().type
                    try {
                        val gson = ZomatoNetworkHelper.getGson()
                        gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(body), type)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        null
                    }
                }

                // A reply counts as success when the body is non-null and status isn't "failed". A
                // body that doesn't parse into APICallMultiActionResponse still counts as success,
                // since its null status isn't "failed".
                val validBody = response.body().takeIf { actionResponse?.status != "failed" }

                if (validBody != null) {
                    listener?.onSuccess(actionResponse)
                    // data.successAction takes precedence over the reply's successActionList. When
                    // it is set the list is never resolved, even if skipActionItem stops the
                    // action itself, because let still returns Unit and the elvis branch is
                    // skipped.
                    data.successAction?.let { action ->
                        if (skipActionItem != true) {
                            action.resolveActionItemWithDefaults(activityRef?.get(), context = context)
                        }
                    }
                        ?: actionResponse?.successActionList?.forEach { action ->
                            if (skipActionItemList != true) {
                                action.resolveActionItemWithDefaults(activityRef?.get(), context = context)
                            }
                        }
                    // The callback gets the raw body, not the parsed APICallMultiActionResponse.
                    callback?.onSuccess(validBody)
                } else {
                    listener?.notifyFailure(actionResponse)
                    // Same precedence as on success: data.failureAction if it is set, otherwise
                    // the reply's failureActionList.
                    data.failureAction?.let { action ->
                        if (skipActionItem != true) {
                            action.resolveActionItemWithDefaults(activityRef?.get(), context = context)
                        }
                    }
                        ?: actionResponse?.failureActionList?.forEach { action ->
                            if (skipActionItemList != true) {
                                action.resolveActionItemWithDefaults(activityRef?.get(), context = context)
                            }
                        }
                    callback?.onFailure(null)
                }
            }

            // Transport failures have no reply, so only data.failureAction is considered, never a
            // failure action list.
            override fun onFailureImpl(call: Call<Any?>, error: Throwable?) {
                listener?.notifyFailure(null)
                if (skipActionItem != true) {
                    data.failureAction.resolveActionItemWithDefaults(activityRef?.get(), context = context)
                }
                callbackRef.get()?.onFailure(null)
            }
        })
    }

    /** Fire-and-forget postbacks: the reply and any failure are ignored. */
    class PostbackCallback : BaseRetrofitCallback<Any?>() {
        override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>?) {}

        override fun onFailureImpl(call: Call<Any?>, t: Throwable?) {}
    }
}
