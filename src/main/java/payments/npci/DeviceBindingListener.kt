/*
 * Receives device-binding outcomes; only the failure callback may get a null response.
 */
package payments.npci

import payments.npci.data.response.DeviceBindingResponseData

interface DeviceBindingListener {
    fun onBindingSuccess(response: DeviceBindingResponseData)
    fun onBindingFailure(errorResponse: DeviceBindingResponseData?)
}
