/*
 * Lists the kinds of payment option a PaymentOption entry can represent.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

enum class PaymentOptionType {
    PAYMENT_METHOD_OBJECT,
    CARD,
    WALLET,
    BANK,
    UPI,
    UPI_COLLECT,
    BANK_TRANSFER,
    PAY_ON_DELIVERY,
    NATIVE_UPI

}
