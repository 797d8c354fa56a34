/*
 * Receives either the SMS data or a failure that carries no detail.
 */
package payments.npci

import payments.npci.data.response.SmsResponseData

interface SmsListener {
    fun onSmsFailed()
    fun onSmsReceived(data: SmsResponseData)
}
