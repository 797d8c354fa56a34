/*
 * Fetches a listing through ManageUpiService.getUserMandates, using the URL and post params in
 * apiCallData, and reports the outcome on responseLiveData as a success or error Resource. Each
 * fetchData call replaces activeCall, so only the latest request is tracked. Nothing in this class
 * posts to actionLiveData; it is only exposed to callers.
 */
package com.application.zomato.user.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.utils.UpiUtils
import retrofit2.Call
import retrofit2.Response

class GenericListingRepositoryImpl2(private var apiCallData: ApiCallActionData?, private var genericListingApi: ManageUpiService) : GenericListingDataSource {

    private var activeCall: Call<MandateGenericResponse>? = null
    private val responseLiveData = MutableLiveData<Resource<MandateGenericResponse>>()
    private val actionLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    override fun getActionLiveData(): MutableLiveData<ActionItemData> = actionLiveData
    override fun getListingLiveData(): MutableLiveData<Resource<MandateGenericResponse>> = responseLiveData
    override fun fetchData() {
        // Cancels the previous request before starting a new one, so a repeated fetch does not
        // leave two requests running.
        activeCall?.cancel()
        val map = UpiUtils.parseUpiNetworkMap(apiCallData?.postParams)
        val url = apiCallData?.url ?: ""
        // If the service returns a null call, nothing is enqueued, activeCall becomes null and the
        // LiveData gets no new value.
        activeCall = genericListingApi.getUserMandates(url, map)?.apply {
            enqueue(object : BaseRetrofitCallback<MandateGenericResponse>() {
                override fun onResponseImpl(requestCall: Call<MandateGenericResponse>,
                                            response: Response<MandateGenericResponse>?) {
                    // Success needs a body whose result is non-null. A body with a null result is
                    // reported as an error, just like a missing body.
                    if(response?.body()?.result != null && response.body() != null) {
                        responseLiveData.setValue(Resource.success(response.body()!!))
                    } else {
                        responseLiveData.setValue(Resource.error())
                    }
                }

                override fun onFailureImpl(requestCall: Call<MandateGenericResponse>,
                                           e: Throwable) {
                    // Observers get only an empty error Resource here, with no details of the
                    // failure.
                    responseLiveData.setValue(Resource.error())
                }
            })
        }
    }
}
