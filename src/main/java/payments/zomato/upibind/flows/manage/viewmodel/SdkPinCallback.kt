/*
 * Receives the PIN flow's result bundle. On success it unpacks the response, sends a tracking
 * event and posts it as a success resource. On error it posts a loading resource and shows the
 * error text.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.os.Bundle
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper
import payments.npci.BundleFlowListener
import payments.npci.data.response.BaseSDKPinResultResponse

class SdkPinCallback(
    private val viewModel: ManageViewModelImpl
) : BundleFlowListener {
    override fun onError(error: String?) {
        viewModel.pinResultLiveData.postValue(Resource.loading())
        viewModel.showToast(error)
    }
    override fun onBundleResult(bundle: Bundle) {
        // The bundle must hold a BaseSDKPinResultResponse under this key. A missing or different
        // value makes the cast throw.
        val responseData = bundle.getSerializable("sdk_pin_api_response") as BaseSDKPinResultResponse
        // Tracking is skipped when either logger or trackingProvider is null.
        ResourceHelper.logger?.trackingProvider
            ?.let { it.trackEvent(responseData, "success") }
        viewModel.pinResultLiveData.postValue(Resource.success(responseData))
    }
}
