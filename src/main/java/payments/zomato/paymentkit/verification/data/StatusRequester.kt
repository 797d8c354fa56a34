package payments.zomato.paymentkit.verification.data

interface StatusRequester {
    /**
     * callback may be null, so implementations must accept a request with no listener.
     */
    fun fetchStatus(trackId: String, count: Int, callback: StatusCallback?)
}
