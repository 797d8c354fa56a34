/*
 * Event pairing an action kind with an optional payload and label.
 */
package payments.zomato.paymentkit.paymentmethodsv2.Utils

class PaymentAction(
    val actions: Actions,
    val payload: Any?,
    val label: String? = null
)
