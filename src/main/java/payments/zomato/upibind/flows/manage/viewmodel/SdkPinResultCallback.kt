/*
 * Handles the PIN flow's bundle result for the view model. A success unpacks the serialized
 * response, tracks it and posts it to pinResultLiveData. An error posts a loading resource and a
 * toast.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.os.Bundle
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper
import payments.npci.BundleFlowListener
import payments.npci.data.response.BaseSDKPinResultResponse

class SdkPinResultCallback(
    private val viewModel: ManageViewModelImpl
) : BundleFlowListener {
    override fun onError(error: String?) {
        viewModel.pinResultLiveData.postValue(Resource.loading())
        viewModel.showToast(error)
    }
    override fun onBundleResult(bundle: Bundle) {
        // The key must map to a BaseSDKPinResultResponse, because a null or other type fails the
        // cast.
        val responseData = bundle.getSerializable("sdk_pin_api_response") as BaseSDKPinResultResponse
        ResourceHelper.logger?.trackingProvider
            ?.let { it.trackEvent(responseData, "success") }
        // Observers get the response only after the tracking call has run.
        viewModel.pinResultLiveData.postValue(Resource.success(responseData))
    }
}
