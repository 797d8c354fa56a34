package payments.zomato.commons.paymentkitutils

/** What a payment screen of the kit reported back in its result intent. */
sealed class PaymentSdkActionResult {
    object Success : PaymentSdkActionResult()
    data class Retry(val request: RetryPaymentRequest) : PaymentSdkActionResult()
    object Failure : PaymentSdkActionResult()
}
