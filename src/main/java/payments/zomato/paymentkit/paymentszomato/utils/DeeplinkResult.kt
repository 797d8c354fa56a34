/*
 * Holds whether a deeplink succeeded, plus an optional intent-and-message payload.
 */
package payments.zomato.paymentkit.paymentszomato.utils

class DeeplinkResult(val isSuccess: Boolean, val payload: IntentMessage? = null)
