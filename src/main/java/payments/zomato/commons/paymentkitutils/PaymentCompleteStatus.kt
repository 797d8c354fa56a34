package payments.zomato.commons.paymentkitutils

/** Outcome of a payment as the server names it (valueOf is used on the server's status). */
enum class PaymentCompleteStatus {
    success,
    failed,
    pending,
    unknown
}
