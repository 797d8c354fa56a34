/*
 * Outcome of a reclaim request: success carries the ReclaimResponse, and failure carries nothing.
 */
package payments.npci

import payments.zomato.upibind.flows.reclaim.ReclaimResponse

interface ReclaimListener {
    fun onReclaimSuccess(response: ReclaimResponse)
    fun onReclaimFailure()
}
