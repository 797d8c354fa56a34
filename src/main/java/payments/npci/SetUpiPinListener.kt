/*
 * Receives four captured credential blocks on success, or an error code and message.
 */
package payments.npci

import payments.npci.data.response.CredsResult


interface SetUpiPinListener {
    fun onCredsResult(newKeyResult: CredsResult?, oldKeyResult: CredsResult?, headerResult: CredsResult?, resultResult: CredsResult?)
    fun onCredsError(errorCode: String?, errorMsg: String?)
}
