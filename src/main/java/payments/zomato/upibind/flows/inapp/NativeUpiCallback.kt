/*
 * Receives a native UPI result as a JSON string or a failure message; notifyFailure sends an empty
 * message.
 */
package payments.zomato.upibind.flows.inapp

interface NativeUpiCallback {
    fun onSuccess(json : String)
    fun onFailure(message : String)

    object NativeUpiCallbackDefaults {
        fun notifyFailure(caller : NativeUpiCallback) {
            caller.onFailure("")
        }
    }
}
