/*
 * Adds a GenericUpiResponse success callback to FlowListener's start and error hooks.
 */
package payments.npci

import payments.zomato.upibind.flows.manage.data.GenericUpiResponse

interface GenericResponseListener: FlowListener {
    fun onGenericSuccess(genericResponse: GenericUpiResponse)

}
