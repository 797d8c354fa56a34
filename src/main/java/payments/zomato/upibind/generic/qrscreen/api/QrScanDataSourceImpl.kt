/*
 * Backs the QR scan screen with ManageUpiService calls and publishes each call's progress as
 * loading, success or error on a LiveData. fetchData sends the constructor's requestParams and
 * keeps its call so cancelRequests can stop it. validateVpa merges the same params into its form
 * and does not keep its call. When a canceled call fails, nothing is posted, so that LiveData
 * stays at loading.
 */
package payments.zomato.upibind.generic.qrscreen.api

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper
import payments.npci.UpiPaymentsFlowType
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.generic.qrscreen.data.QrResolvedData
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageDataWrapper
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class QrScanDataSourceImpl(
    private val requestParams: HashMap<String, String>,
    private val qrScannerService: ManageUpiService
) : QrScanDataSource {

    private val pageDataLiveData: MutableLiveData<Resource<QrScanPageNetworkData>> =
        MutableLiveData()
    private val resolvedDataLiveData: MutableLiveData<Resource<QrResolvedData>> = MutableLiveData()
    private val validateVpaLiveData: MutableLiveData<Resource<ValidateVPAResponse>> =
        MutableLiveData()
    /**
     * Holds only the latest page request, so a second fetchData replaces it and cancelRequests
     * reaches just the newest page call.
     */
    private var pendingCall: Call<QrScanPageDataWrapper>? = null

    /**
     * Fetch details of the screen from network
     * */
    override fun fetchData() {
        // Uses setValue, so fetchData must run on the main thread, and observers see loading
        // before the request is enqueued.
        pageDataLiveData.value = Resource.loading()
        pendingCall = qrScannerService.getScanPayPage(requestParams)
        pendingCall?.enqueue(object : BaseRetrofitCallback<QrScanPageDataWrapper>() {
            override fun onResponseImpl(
                call: Call<QrScanPageDataWrapper>?,
                response: Response<QrScanPageDataWrapper>?
            ) {
                // Success needs a non-null body whose status is exactly "success" and whose
                // response is non-null. For example, status "failure" or a null body falls through
                // to the error after the let.
                response?.body()?.takeIf {
                    it.status == "success"
                }?.let {
                    val data = it.response
                    if (data != null) {
                        // The tracking event fires only when both logger and trackingProvider are
                        // present, and it fires before the data is posted.
                        ResourceHelper.logger?.trackingProvider?.trackEvent(it, "page_success")
                        pageDataLiveData.postValue(Resource.success(data))
                    } else {
                        pageDataLiveData.postValue(Resource.error())
                    }
                } ?: pageDataLiveData.setValue(Resource.error())
            }

            override fun onFailureImpl(
                call: Call<QrScanPageDataWrapper>?, t: Throwable?) {
                // Failures of canceled calls post nothing and leave whatever was last set, such as
                // loading, in place.
                if (call?.isCanceled() == true)
                    return
                pageDataLiveData.postValue(Resource.error())
            }
        })
    }

    override fun validateVpa(
        flowType: UpiPaymentsFlowType,
        paymentMethodData: HashMap<String?, String?>
    ) {
        validateVpaLiveData.postValue(Resource.loading())
        // Writes into the caller's map. flow_type is set first and requestParams are copied over
        // it, so a flow_type key in requestParams replaces flowType.name.
        paymentMethodData["flow_type"] = flowType.name
        paymentMethodData.putAll(requestParams)
        // This call is not stored in pendingCall, so cancelRequests does not stop it.
        qrScannerService.validateVpaWithForm(paymentMethodData).enqueue(object : BaseRetrofitCallback<ValidateVPAResponse>() {
            override fun onResponseImpl(
                call: Call<ValidateVPAResponse>?,
                response: Response<ValidateVPAResponse>?
            ) {
                val responseValidateVPA: ValidateVPAResponse? = response?.body()

                // Any response with a body counts as success here, without a status check; only a
                // missing body posts error.
                if (responseValidateVPA != null)
                    validateVpaLiveData.postValue(Resource.success(responseValidateVPA))
                else
                    validateVpaLiveData.postValue(Resource.error())
            }

            override fun onFailureImpl(call: Call<ValidateVPAResponse>?, t: Throwable?) {
                if (call?.isCanceled() == true)
                    return

                validateVpaLiveData.postValue(Resource.error())
            }
        })
    }

    override fun getPageDataLD(): MutableLiveData<Resource<QrScanPageNetworkData>> =
        pageDataLiveData

    override fun cancelRequests() {
        pendingCall?.cancel()
    }

    override fun getResolvedDataLiveData(): MutableLiveData<Resource<QrResolvedData>> =
        resolvedDataLiveData

    override fun getValidateVpaLiveData(): MutableLiveData<Resource<ValidateVPAResponse>> {
        return validateVpaLiveData
    }
}
