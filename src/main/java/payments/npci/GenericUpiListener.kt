/*
 * Flow listener that also receives the decoded GenericUpiResponse on success.
 */
package payments.npci

import payments.zomato.upibind.flows.manage.data.GenericUpiResponse

interface GenericUpiListener: FlowListener {
    fun onUpiResponse(response: GenericUpiResponse)
}
