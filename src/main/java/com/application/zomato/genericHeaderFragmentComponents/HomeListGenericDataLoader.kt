/*
 * Fetches a page through ApiCallHelper and publishes loading, success or error states on one
 * LiveData. fetchData posts loading and starts the call with this object as its callback.
 * onSuccess converts the untyped response into a HomeListGenericResponse through Gson, tracks it
 * and posts success. Conversion failures and network failures post an error.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.application.zomato.genericHeaderFragmentComponents.interfaces.LiveDataFetchCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.reflect.Type

class HomeListGenericDataLoader(private val apiCallActionData: ApiCallActionData = ApiCallActionData("v2/feedingindia/homepage")) :
    LiveDataFetchCallback, ResponseCallback<Any> {

    /**
     * Values are set with setValue, so fetchData and both callbacks must run on the main thread.
     */
    private val responseLiveData = MutableLiveData<Resource<HomeListGenericResponse>>()

    override val liveData: MutableLiveData<Resource<HomeListGenericResponse>>
        get() = responseLiveData

    override fun fetchData(customBody: String?) {
        responseLiveData.value = Resource.loading()
        // A null customBody keeps the configured post body. The additional payload is copied
        // across explicitly on the next line.
        val newApiCallData = apiCallActionData.copy(postBody = customBody ?: apiCallActionData.postBody)
        newApiCallData.additionalPayload = apiCallActionData.additionalPayload
        ApiCallHelper.callApi(newApiCallData, this, false)
    }

    override fun onFailure(throwable: Throwable?) {
        responseLiveData.value = Resource.error(message = throwable?.message)
    }

    override fun onSuccess(response: Any) {
        val type: Type = object : TypeToken<HomeListGenericResponse>() {}.type
        val successResponse: HomeListGenericResponse? = try {
            val gson: Gson = ZomatoNetworkHelper.getGsonInstance()
            // Serialising the response to a JSON tree and parsing it back maps whatever object
            // arrived into the typed response. Any exception is reported and then treated as a
            // failure.
            gson.fromJson(gson.toJsonTree(response), type)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
        // A null result, including a JSON null, posts an error with no message.
        if (successResponse != null) {
            UIKitDataTrackerProviderImpl.trackAll(successResponse, "page_success", null, null, null)
            responseLiveData.value = Resource.success(successResponse)
        } else {
            responseLiveData.value = Resource.error()
        }
    }

    companion object
}
