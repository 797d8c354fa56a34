/*
 * Lets TokenisationAdapter take its row listener from a swappable click behaviour.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

interface ClickEvent {
    val listener: PaymentOptionViewHolder.PaymentOptionListener
}
