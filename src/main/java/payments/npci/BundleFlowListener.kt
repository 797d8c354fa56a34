/*
 * Extends FlowListener so a flow can return its result as a Bundle.
 */
package payments.npci

import android.os.Bundle

interface BundleFlowListener : FlowListener {
    fun onBundleResult(response: Bundle)
}
