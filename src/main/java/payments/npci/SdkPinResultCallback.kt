/*
 * Turns a PIN-result reply into a Bundle for a BundleFlowListener. The reply is stored as a
 * serializable under "sdk_pin_api_response" after a success tracking event. A network failure or
 * an empty body gives a null error.
 */
package payments.npci

import android.os.Bundle
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper
import payments.npci.data.response.BaseSDKPinResultResponse
import retrofit2.Call
import retrofit2.Response

class SdkPinResultCallback(private val listener: BundleFlowListener) : BaseRetrofitCallback<BaseSDKPinResultResponse>() {

    override fun onFailureImpl(call: Call<BaseSDKPinResultResponse>, e: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<BaseSDKPinResultResponse>, response: Response<BaseSDKPinResultResponse>?) {
        val sdkPinResultResponse = response?.body()
        if (sdkPinResultResponse != null) {
            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(sdkPinResultResponse, "success")
            // Any code reading this Bundle must use the same "sdk_pin_api_response" key.
            listener.onBundleResult(Bundle().apply { putSerializable("sdk_pin_api_response", sdkPinResultResponse) })
        } else {
            listener.onError(null)
        }
    }
}
