/*
 * Gives the bank list adapter one click listener for each row kind (payment options, images with
 * descriptions and section headers), so the hosting screen decides what a click does.
 */
package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder

interface BankListenerProvider {
    fun getPaymentListener(): PaymentOptionViewHolder.PaymentOptionListener
    fun getImageListener(): ImageWithDescriptionViewHolder.ClickListener
    fun getHeaderListener(): SectionTextHeaderViewHolder.SectionTextHeaderListener
}
