/*
 * Turns the device binding network result into listener calls. A body whose status is "success"
 * saves the SIM slot, logs a tracking event and reports success. Anything else reports failure. If
 * the manager's deviceBindingCall has been cancelled, no listener call is made at all.
 */
package payments.npci

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper
import payments.npci.data.response.DeviceBindingResponseData
import retrofit2.Call
import retrofit2.Response

class DeviceBindingCallback(val bindingManager: UpiOnboardingManager, val resultListener: DeviceBindingListener) : BaseRetrofitCallback<DeviceBindingResponseData>() {

    override fun onFailureImpl(call: Call<DeviceBindingResponseData>?, t: Throwable?) {
        // Checks the manager's current call, not the call argument, so a cancelled binding stays
        // silent on both the failure and response paths.
        if (bindingManager.deviceBindingCall?.isCanceled == true) {
            return
        }
        resultListener.onBindingFailure(null)
    }

    override fun onResponseImpl(call: Call<DeviceBindingResponseData>?, response: Response<DeviceBindingResponseData>?) {
        if (bindingManager.deviceBindingCall?.isCanceled == true) {
            return
        }

        var success = false
        response?.body()?.let { bindingResponse ->
            if (bindingResponse.status == "success") {
                // A missing simSlotId is saved as slot 0.
                bindingManager.saveSelectedSim(bindingResponse.simSlotId ?: 0)

                ResourceHelper.logger?.getTrackingProvider()?.trackEvent(bindingResponse, "success")
                resultListener.onBindingSuccess(bindingResponse)
                success = true
            }
        }

        if (!success) {
            // The body passed on is null when there was none, or it holds a status other than
            // "success".
            resultListener.onBindingFailure(response?.body())
        }
    }
}
