/*
 * Lists the two modes a payment options page can take.
 */
package payments.zomato.paymentkit.paymentmethodsv2

enum class PaymentOptionsPageType {
    MANAGE,
    SELECT
}
