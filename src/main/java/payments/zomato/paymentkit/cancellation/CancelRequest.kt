/*
 * Holds the track id and reason code sent with a cancel request.
 */
package payments.zomato.paymentkit.cancellation

class CancelRequest(val trackId: String, val reasonCode: String)
