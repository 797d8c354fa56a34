/*
 * Forwards only oldKeyResult to a CredsResultCallback and drops the other results; a PIN-entry
 * error is ignored, so the callback hears nothing on failure.
 */
package payments.npci

import payments.npci.data.response.CredsResult

class CredsResultCallbackAdapter(private val viewModel: CredsResultCallback) : SetUpiPinListener {
    override fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?) {
        viewModel.onCredsResult(oldKeyResult)
    }
    override fun onCredsError(errorCode: String?, errorMessage: String?) {
    }
}
