package payments.npci

/**
 * onError always gets a non-null message, so implementations need no null check.
 */
interface FlowListener {
    fun onStart()
    fun onError(message: String)
}
