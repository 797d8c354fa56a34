/*
 * Receives the PIN SDK flow's outcome and posts it to the view model's pinResult as a Resource. On
 * success that is the response, which is also tracked as a "success" event. On error it is an
 * empty error Resource, followed by a toast with the SDK's message.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.os.Bundle
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper
import payments.npci.BundleFlowListener
import payments.npci.data.response.BaseSDKPinResultResponse

class PayInfoSdkPinCallback(val viewModel: PayInfoPageVMImpl) : BundleFlowListener {

    override fun onBundleResult(bundle: Bundle) {
        // This is a hard cast. A bundle without a BaseSDKPinResultResponse under this key throws
        // here rather than reaching onError.
        val response = bundle.getSerializable("sdk_pin_api_response") as BaseSDKPinResultResponse
        ResourceHelper.logger?.trackingProvider?.trackEvent(response, "success")
        // postValue allows this callback to run off the main thread, and observers still receive
        // the value on the main thread.
        viewModel.pinResult.postValue(Resource.success(response))
    }

    override fun onError(errorMessage: String?) {
        viewModel.pinResult.postValue(Resource.error())
        viewModel.showToast(errorMessage)
    }
}
