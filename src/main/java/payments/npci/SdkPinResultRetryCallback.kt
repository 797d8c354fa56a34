/*
 * Wraps a PIN-result reply in a Bundle under "sdk_pin_api_response" for a BundleFlowListener,
 * logging a success tracking event first. A network failure or an empty body gives a null error,
 * the same handling as SdkPinResultCallback.
 */
package payments.npci

import android.os.Bundle
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper
import payments.npci.data.response.BaseSDKPinResultResponse
import retrofit2.Call
import retrofit2.Response

class SdkPinResultRetryCallback(private val listener: BundleFlowListener) : BaseRetrofitCallback<BaseSDKPinResultResponse>() {

    override fun onFailureImpl(call: Call<BaseSDKPinResultResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<BaseSDKPinResultResponse>, response: Response<BaseSDKPinResultResponse>?) {
        val sdkPinResultResponse = response?.body()
        if (sdkPinResultResponse != null) {
            // The tracking event is skipped when no logger or tracking provider is set, and the
            // Bundle is still delivered.
            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(sdkPinResultResponse, "success")
            listener.onBundleResult(Bundle().apply { putSerializable("sdk_pin_api_response", sdkPinResultResponse) })
        } else {
            listener.onError(null)
        }
    }
}
