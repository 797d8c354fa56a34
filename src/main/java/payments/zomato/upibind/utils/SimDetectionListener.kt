package payments.zomato.upibind.utils

/**
 * Per detectSims call, onSimDetected fires exactly once; onDualSimDetected, when it fires, comes
 * before it.
 */
interface SimDetectionListener {
    /**
     * Deliver sim status: carrier name of the first sim, whether no sim is present
     * and whether the stored sim has been removed
     */
    fun onSimDetected(
        tag: String?,
        carrier: String?,
        isNoSim: Boolean,
        isStoredSimRemoved: Boolean
    )

    /** Detected dual sim carrier name  */
    fun onDualSimDetected(carrier1: String?, carrier2: String?)
}
