package payments.npci

/**
 * onError may get a null message (for example when the user aborts), so implementations check it.
 * onStart does nothing unless a listener overrides it.
 */
interface FlowListener {
    fun onStart() {}
    fun onError(message: String?)
}
