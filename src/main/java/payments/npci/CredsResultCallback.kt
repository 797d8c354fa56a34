/*
 * An interface for flow listeners that also receive one nullable CredsResult per call.
 */
package payments.npci

import payments.npci.data.response.CredsResult

interface CredsResultCallback: FlowListener {
    fun onCredsResult(credsResult: CredsResult?)
}
