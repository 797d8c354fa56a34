/*
 * Holds the scan screen's network state and exposes each request's progress and result as
 * LiveData. loadScanPage sets loading synchronously, so it has to run on the main thread. Its
 * callback then sets an error or a success, and a tracking event fires only on success. A
 * QrResolvedDataCallback fills resolvedData from outside, and nothing in this class writes
 * statusLiveData.
 */
package com.application.zomato.qrScanner.data

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class QrScanPageRepository(
    val queryParams: HashMap<String, String>?,
    val qrScannerService: QrScannerService
) {
    /**
     * Kept so a caller can cancel the request, and the callback ignores the failure from a
     * cancelled call.
     */
    var scanPageCall: Call<QrScanPageDataWrapper>? = null
    var resolveCall: Call<QrResolvedDataWrapper>? = null
    val scanPageData = MutableLiveData<Resource<QrScanPageNetworkData>>()
    val resolvedData = MutableLiveData<Resource<QrResolvedData>>()

    /** Resolve status as the scan screen's view model forwards it (loading until a result is in). */
    val statusLiveData = MutableLiveData<Resource<Any?>>()

    fun loadScanPage() {
        scanPageData.value = Resource.loading()
        // If the service returns null, no request is made and scanPageData stays at loading.
        scanPageCall = qrScannerService.fetchScanPage(queryParams)?.apply {
            enqueue(object : BaseRetrofitCallback<QrScanPageDataWrapper>() {
                override fun onFailureImpl(call: Call<QrScanPageDataWrapper>?, t: Throwable?) {
                    if (call?.isCanceled == true) {
                        return
                    }

                    scanPageData.postValue(Resource.error())
                }

                override fun onResponseImpl(
                    call: Call<QrScanPageDataWrapper>?,
                    response: Response<QrScanPageDataWrapper>?
                ) {
                    val responseBody = response?.body()
                    // A null body also fails this check, because null is not equal to "success".
                    if (responseBody?.status != "success") {
                        scanPageData.value = Resource.error()
                        return
                    }

                    responseBody?.response?.let {
                        scanPageData.postValue(Resource.success(it))
                        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackEvent(it, "scan_screen_loaded", null)
                    } ?: scanPageData.postValue(Resource.error())
                }
            })
        }
    }

    companion object {
        const val SCAN_PAGE = "zqr/scan_view"
    }
}
