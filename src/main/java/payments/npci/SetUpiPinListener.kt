package payments.npci

import payments.npci.data.response.CredsResult

interface SetUpiPinListener {
    fun onCredsReceived(smsResult: CredsResult?, mPinResult: CredsResult?, newMPinResult: CredsResult?, atmPinResult: CredsResult?)
    fun onError(errorCode: String, errorText: String)
}
