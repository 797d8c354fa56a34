/*
 * Cancels the pending device-binding call on either outcome. On failure it reports flow error 1
 * with the reply data; on success it calls fetchToken with the reply's flowType and the stage
 * "initial".
 */
package payments.npci

import payments.npci.data.response.DeviceBindingResponseData

class DeviceBindingCallback2(private val viewModel: UpiOnboardingManager, private val listener: BindingResultListener) : DeviceBindingListener {

    override fun onBindingFailure(data: DeviceBindingResponseData?) {
        viewModel.deviceBindingCall?.cancel()
        listener.onFlowError(1, data)
    }

    override fun onBindingSuccess(data: DeviceBindingResponseData) {
        viewModel.deviceBindingCall?.cancel()
        viewModel.fetchToken(listener, data.flowType, "initial")
    }
}
